/*
 * Wraps the input for a merchant cancelling a video booking order by adding one
 * SquCancelOrderRequestParam to RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	商家取消视频预约订单输入参数实体
 */

public class SquCancelOrderRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until set, because no default payload is created.
	 */
	private SquCancelOrderRequestParam param;

	public SquCancelOrderRequestParam getParam() {
		return param;
	}

	public void setParam(SquCancelOrderRequestParam param) {
		this.param = param;
	}
}
