package com.evlavik.common.utils.oss;

import java.io.File;
import java.io.Serializable;

/**
 * A local file to upload: the file, the key the caller knows it by, and after the upload the
 * address it can be read from (filePath).
 */
public class OSSFileBean implements Serializable {
    private File file;
    private String key;
    private String filePath;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
