/*
 * Wraps pay password change parameters in the shared request base; param is null until set.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

public class UpdatePayPwdRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private UpdatePayPwdRequestParam param;

	public UpdatePayPwdRequestParam getParam() {
		return param;
	}

	public void setParam(UpdatePayPwdRequestParam param) {
		this.param = param;
	}
}
