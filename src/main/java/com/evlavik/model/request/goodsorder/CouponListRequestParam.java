/*
 * Holds the filters for a coupon list query: an amount, a status string and the current login id,
 * plus a paging slot of its own. Each field is a reference left null until set.
 */
package com.evlavik.model.request.goodsorder;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

public class CouponListRequestParam implements Serializable{
	private static final long serialVersionUID = 1L;
	private PaginationBaseObject pagination;//分页信息
	/**
	 * A boxed Double, so an amount that was never set stays null rather than reading as zero.
	 */
	private Double couponPrice;//金额
	private String status;//状态
	private String curLoginId;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public Double getCouponPrice() {
		return couponPrice;
	}

	public void setCouponPrice(Double couponPrice) {
		this.couponPrice = couponPrice;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCurLoginId() {
		return curLoginId;
	}

	public void setCurLoginId(String curLoginId) {
		this.curLoginId = curLoginId;
	}
}
