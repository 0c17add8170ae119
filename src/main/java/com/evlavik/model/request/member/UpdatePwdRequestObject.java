/*
 * Wraps login password change parameters in the shared request base; param is null until set.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

public class UpdatePwdRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private UpdatePwdRequestParam param;

	public UpdatePwdRequestParam getParam() {
		return param;
	}

	public void setParam(UpdatePwdRequestParam param) {
		this.param = param;
	}
}
