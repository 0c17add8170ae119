/*
 * Wraps the input for deleting cart entries by adding one ShopcartDelRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.shopcart;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	删除购物车输入参数实体
 */

public class ShopcartDelRequestObject extends RequestBaseObject{
	//序列化ID

	private static final long serialVersionUID = 7457383911066466009L;
	
	
	/**
	 * Null until set; the getter returns the stored reference as is.
	 */
	private ShopcartDelRequestParam param;





	public ShopcartDelRequestParam getParam() {
		return param;
	}

	public void setParam(ShopcartDelRequestParam param) {
		this.param = param;
	}
}
