/*
 * Wraps one OrderTempInfoResponseParam as the data of a ResponseBaseObject. The getter returns the
 * stored reference, which is null until setData is called.
 */
package com.evlavik.model.response.goodsorder;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class OrderTempInfoResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private OrderTempInfoResponseParam data;

	public OrderTempInfoResponseParam getData() {
		return data;
	}

	public void setData(OrderTempInfoResponseParam data) {
		this.data = data;
	}
}
