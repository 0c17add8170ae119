/*
 * Wraps a member list query in the shared request base, pairing paging settings with the filter
 * parameters.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class MemberListRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 2155081737339856440L;
	/**
	 * Set independently of param, and either one may be left null.
	 */
	private PaginationBaseObject pagination;
	private MemberListRequestParam param;
	
	public MemberListRequestParam getParam() {
		return param;
	}
	public void setParam(MemberListRequestParam param) {
		this.param = param;
	}
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	

}
