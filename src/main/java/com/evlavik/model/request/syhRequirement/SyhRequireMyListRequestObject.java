/*
 * Pairs paging settings with the owner's list filter param on the shared request base type; each
 * field is set on its own and stays null until then, and this class does not combine the two.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 邀约_业主方_查询进行中和待评价_请求对象
 */
public class SyhRequireMyListRequestObject extends RequestBaseObject{
	
	private static final long serialVersionUID = 1L;
	private PaginationBaseObject pagination; // 分页请求对象
	private SyhRequireMyListRequestParam param; // 请求参数
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	public SyhRequireMyListRequestParam getParam() {
		return param;
	}
	public void setParam(SyhRequireMyListRequestParam param) {
		this.param = param;
	}
	

}
