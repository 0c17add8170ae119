/*
 * Holds a sub-category's id and name; the id can only be read, while the name can also be
 * replaced.
 */
package com.evlavik.model.response.course;

import java.io.Serializable;

/**
 * A second-level course category.
 */
public class CateChildResponseParam implements Serializable {

    private String recordId;
    private String name;

    public String getRecordId() {
        return recordId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
