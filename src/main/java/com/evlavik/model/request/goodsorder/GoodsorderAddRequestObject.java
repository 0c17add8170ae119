/*
 * Wraps the parameters for adding a goods order in the shared request base; param stays null until
 * setParam is called.
 */
package com.evlavik.model.request.goodsorder;

import com.evlavik.model.request.base.RequestBaseObject;

public class GoodsorderAddRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private GoodsorderAddRequestParam param;
	public GoodsorderAddRequestParam getParam() {
		return param;
	}
	public void setParam(GoodsorderAddRequestParam param) {
		this.param = param;
	}
}
