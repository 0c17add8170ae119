/*
 * Wraps the parameters for deleting history entries in the shared request base; param is null
 * until set.
 */
package com.evlavik.model.request.history;

import com.evlavik.model.request.base.RequestBaseObject;

public class HistoryDeleteRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private HistoryDeleteRequestParam param;

	public HistoryDeleteRequestParam getParam() {
		return param;
	}

	public void setParam(HistoryDeleteRequestParam param) {
		this.param = param;
	}
}
