/*
 * Carries the items of a temporary order as a list of attribute id and quantity pairs.
 */
package com.evlavik.model.request.goodsorder;

import java.io.Serializable;
import java.util.List;

public class OrderTempAddRequestParam implements Serializable{
	private static final long serialVersionUID = 8105137741079733951L;
	/**
	 * Kept by reference as given and returned as is; null until set.
	 */
	private List<OrderTempAttrRequestParam> proList;

	public List<OrderTempAttrRequestParam> getProList() {
		return proList;
	}

	public void setProList(List<OrderTempAttrRequestParam> proList) {
		this.proList = proList;
	}
}
