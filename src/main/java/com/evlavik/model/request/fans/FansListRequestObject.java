/*
 * Request wrapper for a paged fans listing that pairs a FansListRequestParam with a
 * PaginationBaseObject, each set and read on its own.
 */
package com.evlavik.model.request.fans;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 粉丝列表
 */
public class FansListRequestObject extends RequestBaseObject {


	/**
	 * Distinct from the pagination inside FansListRequestParam; neither copy is synced to the
	 * other here.
	 */
	private PaginationBaseObject pagination;

	private FansListRequestParam param;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public FansListRequestParam getParam() {
		return param;
	}

	public void setParam(FansListRequestParam param) {
		this.param = param;
	}
	
	

}
