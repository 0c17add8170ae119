/*
 * Wraps an integral record list query in the shared request base, pairing paging settings with the
 * member and type filters held in param.
 */
package com.evlavik.model.request.integralrecord;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class IntegralRecordListRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 2155081737339856440L;
	/**
	 * Separate from any paging held inside param; the two are set independently of each other.
	 */
	private PaginationBaseObject pagination;
	private IntegralRecordListRequestParam param;
	
	public IntegralRecordListRequestParam getParam() {
		return param;
	}
	public void setParam(IntegralRecordListRequestParam param) {
		this.param = param;
	}
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	

}
