/*
 * Wraps a product-detail query by adding one ProductInfoRequestParam to RequestBaseObject.
 */
package com.evlavik.model.request.products;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	产品详情输入参数实体
 */

public class ProductInfoRequestObject extends RequestBaseObject{
	//序列化ID
	private static final long serialVersionUID = 2155081737339856440L;
	
	/**
	 * Null until set, so callers of getParam must allow for a missing payload.
	 */
	private ProductInfoRequestParam param;



	public ProductInfoRequestParam getParam() {
		return param;
	}

	public void setParam(ProductInfoRequestParam param) {
		this.param = param;
	}
}
