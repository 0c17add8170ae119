/*
 * Serializable order-list filter holding the current login id, a free-text search value, a search
 * month kept both as a String and as a Date, an order type, a status and its own paging object.
 * Every field is an independent property with a plain getter and setter. No conversion, validation
 * or defaulting happens here, so whatever the caller sets is exactly what later code reads back,
 * and any field left unset stays null.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;
import java.util.Date;

public class SquOrderListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;


    private String curLoginId;
    private String searchParam;
    /**
     * Stored separately from searchMonthDate; no setter parses this String into the Date or
     * formats the Date back, so callers needing both must set both.
     */
    private String searchMonth;

    /**
     * Stays null unless setSearchMonthDate is called, even when searchMonth holds a value.
     */
    private Date searchMonthDate;

    private String orderType;
    private String status;

    /**
     * Independent of the pagination field on SquOrderListRequestObject, because nothing in either
     * class copies between them.
     */
    private PaginationBaseObject pagination;

    public Date getSearchMonthDate() {
        return searchMonthDate;
    }

    public void setSearchMonthDate(Date searchMonthDate) {
        this.searchMonthDate = searchMonthDate;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }


    public String getCurLoginId() {
        return curLoginId;
    }

    public void setCurLoginId(String curLoginId) {
        this.curLoginId = curLoginId;
    }

    public String getSearchParam() {
        return searchParam;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }

    public String getSearchMonth() {
        return searchMonth;
    }

    public void setSearchMonth(String searchMonth) {
        this.searchMonth = searchMonth;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
