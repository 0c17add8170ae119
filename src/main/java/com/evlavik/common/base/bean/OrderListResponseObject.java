/*
 * Response wrapper whose data holds a list of order rows; the list is stored as given and stays
 * null until setData is called.
 */
package com.evlavik.common.base.bean;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class OrderListResponseObject extends BaseResponseObject {

	private List<OrderListResponseParam> data;

	public List<OrderListResponseParam> getData() {
		return data;
	}

	public void setData(List<OrderListResponseParam> data) {
		this.data = data;
	}
	
	
}
