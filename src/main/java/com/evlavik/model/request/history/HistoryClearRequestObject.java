/*
 * Wraps the parameters for clearing history in the shared request base; param is null until set.
 */
package com.evlavik.model.request.history;

import com.evlavik.model.request.base.RequestBaseObject;

public class HistoryClearRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private HistoryClearRequestParam param;

	public HistoryClearRequestParam getParam() {
		return param;
	}

	public void setParam(HistoryClearRequestParam param) {
		this.param = param;
	}
}
