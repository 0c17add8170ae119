/*
 * Holds a name and recordId pair for one DepartmentListResponseObject entry; both are Strings that
 * stay null until set.
 */
package com.evlavik.model.response.department;

import java.io.Serializable;

public class DepartmentListResponseParam implements Serializable {



    /**
     * Changing this breaks deserialization of earlier serialized instances.
     */
    private static final long serialVersionUID = -1583252480087863396L;
    private String  name;
    private String  recordId;

    public String getName() {
        return name;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
