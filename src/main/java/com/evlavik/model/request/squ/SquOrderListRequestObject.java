/*
 * Wraps an order-list query by pairing paging settings with a SquOrderListRequestParam on top of
 * RequestBaseObject. Neither field is derived from the other, and each accessor stores or returns
 * its value unchanged.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	安调订单  列表请求入参实体
 */

public class SquOrderListRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;



    /**
     * Separate from the pagination held inside SquOrderListRequestParam; this class never copies
     * one to the other.
     */
    private PaginationBaseObject pagination;
    private SquOrderListRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public SquOrderListRequestParam getParam() {
        return param;
    }

    public void setParam(SquOrderListRequestParam param) {
        this.param = param;
    }
}
