/*
 * Designer-list request that pairs paging settings with the filter and sort param, on the shared
 * request base type.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class SyhDesignerListRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Separate from the pagination field inside SyhDesignerListRequestParam; this class does not
	 * copy one into the other.
	 */
	private PaginationBaseObject pagination;
	private SyhDesignerListRequestParam param;
	
	
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	public SyhDesignerListRequestParam getParam() {
		return param;
	}
	public void setParam(SyhDesignerListRequestParam param) {
		this.param = param;
	}

	
	
}
