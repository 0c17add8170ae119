/*
 * Wraps shop edit parameters in the shared request base; param is null until setParam is called.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

public class ShopEditRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private ShopEditRequestParam param;
	public ShopEditRequestParam getParam() {
		return param;
	}
	public void setParam(ShopEditRequestParam param) {
		this.param = param;
	}

}
