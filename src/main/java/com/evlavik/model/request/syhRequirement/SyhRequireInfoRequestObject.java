/*
 * Holds the param for the requirement-info query on the shared request base type; unlike the list
 * requests, no paging field is attached.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

/** 
 * 用户需求信息查询_请求对象
 *
 */
public class SyhRequireInfoRequestObject extends RequestBaseObject{


	private static final long serialVersionUID = 1L;
	private SyhRequireInfoRequestParam param;

	public SyhRequireInfoRequestParam getParam() {
		return param;
	}

	public void setParam(SyhRequireInfoRequestParam param) {
		this.param = param;
	}
	
}
