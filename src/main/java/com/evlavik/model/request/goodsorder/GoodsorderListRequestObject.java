/*
 * Wraps a goods order list query in the shared request base, pairing paging settings with the
 * filter parameters.
 */
package com.evlavik.model.request.goodsorder;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class GoodsorderListRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 1L;
	private PaginationBaseObject pagination;//分页信息
	/**
	 * Independent of pagination above: setting one leaves the other untouched, and either may be
	 * null.
	 */
	private GoodsorderListRequestParam param;
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	public GoodsorderListRequestParam getParam() {
		return param;
	}
	public void setParam(GoodsorderListRequestParam param) {
		this.param = param;
	}


}
