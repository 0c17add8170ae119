/*
 * Holds one category's id and name with its sub-categories, all readable and writable.
 */
package com.evlavik.model.response.course;

import java.io.Serializable;
import java.util.List;

/**
 * A course category and its sub-categories.
 */
public class CourseCateListResponseParam implements Serializable {

    private String recordId;
    private String name;
    /**
     * No default list: getChildren returns null until the list is set or filled in, so callers
     * must handle null.
     */
    private List<CateChildResponseParam> children;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CateChildResponseParam> getChildren() {
        return children;
    }

    public void setChildren(List<CateChildResponseParam> children) {
        this.children = children;
    }
}
