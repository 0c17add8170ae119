/*
 * Response wrapper that adds one order-detail payload to BaseResponseObject; data stays null until
 * setData is called.
 */
package com.evlavik.common.base.bean;

import com.evlavik.common.model.response.BaseResponseObject;

public class OrderDetailResponseObject extends BaseResponseObject {

	private OrderDetailResponseParam data;

	public OrderDetailResponseParam getData() {
		return data;
	}

	public void setData(OrderDetailResponseParam data) {
		this.data = data;
	}
	
	
}
