/*
 * Query parameters for listing collected items: two member identifiers and a paging object, held
 * as plain fields with no validation.
 */
package com.evlavik.model.request.collects;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

public class CollectsListRequestParam implements Serializable {
    /**
     * Stays null until setMemberId runs, and it is stored apart from smemberId with no relation
     * enforced between the two.
     */
    private String memberId;

    /**
     * It is independent of the pagination on CollectsListRequestObject, and each one stays null
     * unless it is set.
     */
    private PaginationBaseObject pagination;
    private String smemberId;

    public String getSmemberId() {
        return smemberId;
    }

    public void setSmemberId(String smemberId) {
        this.smemberId = smemberId;
    }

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
     * 获取memberid
     * @return
     */
    public String getMemberId() {
        return memberId;
    }

    /**
     * 设置memberid
     * @param memberId
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
