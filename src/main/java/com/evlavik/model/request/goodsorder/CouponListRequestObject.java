/*
 * Wraps a coupon list query in the shared request base, carrying paging settings beside the filter
 * parameters in param. Both fields start null and stay null until their setters are called.
 */
package com.evlavik.model.request.goodsorder;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class CouponListRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 1L;
	private PaginationBaseObject pagination;//分页信息
	private CouponListRequestParam param;
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	public CouponListRequestParam getParam() {
		return param;
	}
	public void setParam(CouponListRequestParam param) {
		this.param = param;
	}


}
