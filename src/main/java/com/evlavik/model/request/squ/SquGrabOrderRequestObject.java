/*
 * Wraps the input for a dealer grabbing an order by adding one SquGrabOrderRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	经销商抢单输入参数实体
 */

public class SquGrabOrderRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setParam runs, so readers must allow for a missing payload.
	 */
	private SquGrabOrderRequestParam param;

	public SquGrabOrderRequestParam getParam() {
		return param;
	}

	public void setParam(SquGrabOrderRequestParam param) {
		this.param = param;
	}
}
