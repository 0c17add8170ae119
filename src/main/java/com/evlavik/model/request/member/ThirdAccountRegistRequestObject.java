/*
 * Wraps third-party registration parameters in the shared request base; param is null until set.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

public class ThirdAccountRegistRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private ThirdAccountRegistRequestParam param;

	public ThirdAccountRegistRequestParam getParam() {
		return param;
	}

	public void setParam(ThirdAccountRegistRequestParam param) {
		this.param = param;
	}
}
