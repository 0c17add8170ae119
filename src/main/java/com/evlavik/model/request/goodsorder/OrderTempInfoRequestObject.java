/*
 * Wraps the parameters for reading a temporary order in the shared request base; param is null
 * until set.
 */
package com.evlavik.model.request.goodsorder;

import com.evlavik.model.request.base.RequestBaseObject;

public class OrderTempInfoRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private OrderTempInfoRequestParam param;
	public OrderTempInfoRequestParam getParam() {
		return param;
	}

	public void setParam(OrderTempInfoRequestParam param) {
		this.param = param;
	}
}
