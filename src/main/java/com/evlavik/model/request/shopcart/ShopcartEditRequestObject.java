/*
 * Wraps the input for editing the cart by adding one ShopcartEditRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.shopcart;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	修改购物车输入参数实体
 */

public class ShopcartEditRequestObject extends RequestBaseObject{
	//序列化ID

	private static final long serialVersionUID = 7457383911066466009L;
	
	
	/**
	 * Null until setParam runs, so callers must allow for a missing payload.
	 */
	private ShopcartEditRequestParam param;

	public ShopcartEditRequestParam getParam() {
		return param;
	}

	public void setParam(ShopcartEditRequestParam param) {
		this.param = param;
	}
}
