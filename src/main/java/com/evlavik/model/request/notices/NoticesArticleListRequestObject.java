/*
 * Wraps an article-list query by pairing a PaginationBaseObject with a
 * NoticesArticleListRequestParam on top of RequestBaseObject. The two fields are independent, and
 * neither accessor reads or changes the other.
 */
package com.evlavik.model.request.notices;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 *  资讯列表接口输入参数实体
 */

public class NoticesArticleListRequestObject extends RequestBaseObject {
    //分页参数
    private PaginationBaseObject pagination;
    // 参数
    private NoticesArticleListRequestParam param;


    /**
     * Returns the stored paging object, or null when the caller never supplied one, so consumers
     * need their own default.
     */
    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public NoticesArticleListRequestParam getParam() {
        return param;
    }

    public void setParam(NoticesArticleListRequestParam param) {
        this.param = param;
    }
}
