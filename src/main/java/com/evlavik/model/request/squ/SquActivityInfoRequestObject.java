/*
 * Wraps an activity-detail query by adding one SquActivityInfoRequestParam to RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	活动详情输入参数实体
 */

public class SquActivityInfoRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until set, because no default payload is created.
	 */
	private SquActivityInfoRequestParam param;

	public SquActivityInfoRequestParam getParam() {
		return param;
	}

	public void setParam(SquActivityInfoRequestParam param) {
		this.param = param;
	}
}
