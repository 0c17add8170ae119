/*
 * Wraps an activity-list query by pairing paging settings with a SquActivityListRequestParam on
 * top of RequestBaseObject. The two fields are independent, and each accessor stores or returns
 * exactly what it was given.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 *  工队营地活动列表输入参数实体
 */

public class SquActivityListRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;


    /**
     * Null unless setPagination is called, so consumers must choose their own default page and
     * size.
     */
    private PaginationBaseObject pagination;

    private SquActivityListRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public SquActivityListRequestParam getParam() {
        return param;
    }

    public void setParam(SquActivityListRequestParam param) {
        this.param = param;
    }
}
