/*
 * Carries a collection-list request on a RequestBaseObject as two independent parts, the paging
 * settings and a CollectsListRequestParam, each kept exactly as set.
 */
package com.evlavik.model.request.collects;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class CollectsListRequestObject extends RequestBaseObject {
    /**
     * This field is separate from the pagination inside CollectsListRequestParam, so setting one
     * does not change the other.
     */
    private PaginationBaseObject pagination;
    /**
     * Stays null until setParam runs, and getParam returns the stored reference.
     */
    private CollectsListRequestParam param;

    /**
     * 获取分页参数实体
     * @return
     */
    public PaginationBaseObject getPagination() {
        return pagination;
    }

    /**
     * 设置分页参数实体
     * @param pagination
     */
    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    /**
     * 获取参数
     * @return
     */
    public CollectsListRequestParam getParam() {
        return param;
    }

    /**
     * 设置参数
     * @param param
     */
    public void setParam(CollectsListRequestParam param) {
        this.param = param;
    }
}
