/*
 * Wraps one GoodsorderEditResponseParam as the data of a ResponseBaseObject. The getter returns
 * the stored reference, which is null until setData is called.
 */
package com.evlavik.model.response.goodsorder;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class GoodsorderEditResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private GoodsorderEditResponseParam data;

	public GoodsorderEditResponseParam getData() {
		return data;
	}

	public void setData(GoodsorderEditResponseParam data) {
		this.data = data;
	}

}
