/*
 * Wraps the input for collecting or uncollecting goods by adding one ShopcartCollectsRequestParam
 * to RequestBaseObject.
 */
package com.evlavik.model.request.shopcart;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	收藏、取消收藏商品输入参数实体
 */

public class ShopcartCollectsRequestObject extends RequestBaseObject{
	//序列化ID

	private static final long serialVersionUID = 7457383911066466009L;
	
	
	/**
	 * Null until setParam is called, because no default instance is created.
	 */
	private ShopcartCollectsRequestParam param;




	public ShopcartCollectsRequestParam getParam() {
		return param;
	}

	public void setParam(ShopcartCollectsRequestParam param) {
		this.param = param;
	}
}
