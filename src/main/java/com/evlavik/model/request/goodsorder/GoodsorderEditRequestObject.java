/*
 * Wraps the parameters for editing a goods order in the shared request base; param stays null
 * until setParam is called.
 */
package com.evlavik.model.request.goodsorder;

import com.evlavik.model.request.base.RequestBaseObject;

public class GoodsorderEditRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private GoodsorderEditRequestParam param;

	public GoodsorderEditRequestParam getParam() {
		return param;
	}

	public void setParam(GoodsorderEditRequestParam param) {
		this.param = param;
	}
}
