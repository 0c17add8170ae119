/*
 * Carries a case-list request on a RequestBaseObject as two independent parts, the paging settings
 * and the query parameters, each with its own getter and setter.
 */
package com.evlavik.model.request.cases;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * @Description: 获取案例列表 请求
 */
public class CasesListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 1L;
	/**
	 * This field is separate from the pagination field inside CasesListRequestParam, so setting
	 * one leaves the other unchanged.
	 */
	private PaginationBaseObject pagination;
	private CasesListRequestParam param;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public CasesListRequestParam getParam() {
		return param;
	}

	public void setParam(CasesListRequestParam param) {
		this.param = param;
	}
}
