/*
 * Serializable parameters for listing group members: a recordId string and an optional paging
 * object, stored as given with no validation.
 */
package com.evlavik.model.request.chatGroups;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

public class GroupMemberListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null unless set, and it is independent of the pagination field on
     * GroupMemberListRequestObject.
     */
    private PaginationBaseObject pagination;
    /**
     * Stays null until setRecordId runs, and an empty or null value is stored without any check.
     */
    private String recordId;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
