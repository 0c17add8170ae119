/*
 * Wraps the phone, captcha and new password for a login password reset in the shared request base;
 * param is null until set.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

public class ForgetPwdRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private ForgetPwdRequestParam param;
	public ForgetPwdRequestParam getParam() {
		return param;
	}
	public void setParam(ForgetPwdRequestParam param) {
		this.param = param;
	}
	
}
