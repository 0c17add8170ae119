/*
 * Serializable key/value pair. LocalRepository saves a list of these as JSON with Gson and reads
 * them back.
 */
package com.evlavik.common.model.response;

import java.io.Serializable;

/**
 * One dictionary entry: its key (name) and value (content).
 */
public class DataResponseParam implements Serializable {
    /**
     * Gson matches JSON keys to these field names.
     */
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
