/*
 * Carries a group-member listing request on a RequestBaseObject as two independent parts, the
 * paging settings and a GroupMemberListRequestParam, each kept exactly as set.
 */
package com.evlavik.model.request.chatGroups;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class GroupMemberListRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;
    /**
     * This field is distinct from the pagination inside GroupMemberListRequestParam, and no code
     * here copies or reconciles the two values.
     */
    private PaginationBaseObject pagination;
    /**
     * Stays null until setParam runs, and getParam returns the stored reference rather than a
     * copy.
     */
    private GroupMemberListRequestParam param;

    /**
     * 获取pagination
     *
     * @return
     */
    public PaginationBaseObject getPagination() {
        return pagination;
    }

    /**
     * 设置pagination
     *
     * @param pagination
     */
    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    /**
     * 获取param
     *
     * @return
     */
    public GroupMemberListRequestParam getParam() {
        return param;
    }

    /**
     * 设置param
     *
     * @param param
     */
    public void setParam(GroupMemberListRequestParam param) {
        this.param = param;
    }
}
