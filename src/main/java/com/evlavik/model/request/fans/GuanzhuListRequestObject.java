/*
 * Request wrapper for a paged follow listing that pairs a GuanzhuListRequestParam with a
 * PaginationBaseObject, each independently set and read through getters and setters.
 */
package com.evlavik.model.request.fans;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 关注列表
 */
public class GuanzhuListRequestObject extends RequestBaseObject {


	/**
	 * Distinct from the pagination inside GuanzhuListRequestParam; nothing here keeps the two in
	 * step.
	 */
	private PaginationBaseObject pagination;

	private GuanzhuListRequestParam param;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public GuanzhuListRequestParam getParam() {
		return param;
	}

	public void setParam(GuanzhuListRequestParam param) {
		this.param = param;
	}
	
	

}
