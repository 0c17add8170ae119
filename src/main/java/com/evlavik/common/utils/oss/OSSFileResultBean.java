package com.evlavik.common.utils.oss;

import java.io.Serializable;

/**
 * One finished upload: the caller's key of the file and the address it can now be read from.
 */
public class OSSFileResultBean implements Serializable {
    private final String key;
    private final String filePath;

    public OSSFileResultBean(String key, String filePath) {
        this.key = key;
        this.filePath = filePath;
    }

    public String getKey() {
        return key;
    }

    public String getFilePath() {
        return filePath;
    }
}
