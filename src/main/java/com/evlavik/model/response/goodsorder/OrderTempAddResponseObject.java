/*
 * Wraps one OrderTempAddResponseParam as the data of a ResponseBaseObject. The getter returns the
 * stored reference, which is null until setData is called.
 */
package com.evlavik.model.response.goodsorder;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class OrderTempAddResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private OrderTempAddResponseParam data;

	public OrderTempAddResponseParam getData() {
		return data;
	}

	public void setData(OrderTempAddResponseParam data) {
		this.data = data;
	}
}
