/*
 * Wraps the parameters for adding a comment to an order in the shared request base; param is null
 * until set.
 */
package com.evlavik.model.request.goodsorder;

import com.evlavik.model.request.base.RequestBaseObject;

public class OrderCommentAddRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private OrderCommentAddRequestParam param;
	public OrderCommentAddRequestParam getParam() {
		return param;
	}
	public void setParam(OrderCommentAddRequestParam param) {
		this.param = param;
	}
}
