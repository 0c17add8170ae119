/*
 * Wraps registration parameters in the shared request base; param is null until setParam is
 * called.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

public class RegistRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private RegistRequestParam param;

	public RegistRequestParam getParam() {
		return param;
	}

	public void setParam(RegistRequestParam param) {
		this.param = param;
	}
}
