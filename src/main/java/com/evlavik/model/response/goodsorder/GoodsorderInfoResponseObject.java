/*
 * Wraps one GoodsorderInfoResponseParam as the data of a ResponseBaseObject. The getter returns
 * the stored reference, which is null until setData is called.
 */
package com.evlavik.model.response.goodsorder;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class GoodsorderInfoResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private GoodsorderInfoResponseParam data;

	public GoodsorderInfoResponseParam getData() {
		return data;
	}

	public void setData(GoodsorderInfoResponseParam data) {
		this.data = data;
	}
}
