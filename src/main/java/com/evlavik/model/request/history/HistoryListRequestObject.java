/*
 * Wraps the parameters for listing history in the shared request base; param is null until set.
 */
package com.evlavik.model.request.history;

import com.evlavik.model.request.base.RequestBaseObject;

public class HistoryListRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private HistoryListRequestParam param;

	public HistoryListRequestParam getParam() {
		return param;
	}

	public void setParam(HistoryListRequestParam param) {
		this.param = param;
	}
}
