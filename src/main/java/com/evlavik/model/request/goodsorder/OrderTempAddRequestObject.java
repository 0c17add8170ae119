/*
 * Wraps the list of items for a temporary order in the shared request base; param is null until
 * set.
 */
package com.evlavik.model.request.goodsorder;

import com.evlavik.model.request.base.RequestBaseObject;

public class OrderTempAddRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private OrderTempAddRequestParam param;
	public OrderTempAddRequestParam getParam() {
		return param;
	}
	public void setParam(OrderTempAddRequestParam param) {
		this.param = param;
	}
}
