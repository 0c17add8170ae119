/*
 * Requirement-list request pairing paging settings with a SyhRequireListRequestParam on the shared
 * request base type; both fields are null until their setters run, and this class never merges
 * them.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class SyhRequireListRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	private PaginationBaseObject pagination;
	private SyhRequireListRequestParam param;
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	public SyhRequireListRequestParam getParam() {
		return param;
	}
	public void setParam(SyhRequireListRequestParam param) {
		this.param = param;
	}

	
	
}
