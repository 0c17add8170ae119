/*
 * One temporary order line: an attribute id and its count.
 */
package com.evlavik.model.request.goodsorder;

import java.io.Serializable;

public class OrderTempAttrRequestParam implements Serializable{
	private static final long serialVersionUID = 8105137741079733951L;
	private String attrId;
	/**
	 * A primitive int, so a count that was never set reads as 0; the setter accepts any value,
	 * including negative ones.
	 */
	private int num;

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
