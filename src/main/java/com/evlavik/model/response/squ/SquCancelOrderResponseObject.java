/*
 * Response wrapper that carries one SquCancelOrderResponseParam with the ResponseBaseObject
 * fields.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 取消接单传递对象
 * 
 *
 */
public class SquCancelOrderResponseObject extends ResponseBaseObject  implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * The bean property is param, reached through getParam and setParam, not data.
	 */
	private SquCancelOrderResponseParam param;

	public SquCancelOrderResponseParam getParam() {
		return param;
	}

	public void setParam(SquCancelOrderResponseParam param) {
		this.param = param;
	}
}
