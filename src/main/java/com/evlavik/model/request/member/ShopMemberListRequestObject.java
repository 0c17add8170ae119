/*
 * Wraps a shop member list query in the shared request base, pairing paging settings with the
 * filter parameters.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class ShopMemberListRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 2155081737339856440L;
	/**
	 * Set independently of param, and either one may be left null; setting one leaves the other
	 * untouched.
	 */
	private PaginationBaseObject pagination;
	private ShopMemberListRequestParam param;
	
	public ShopMemberListRequestParam getParam() {
		return param;
	}
	public void setParam(ShopMemberListRequestParam param) {
		this.param = param;
	}
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	

}
