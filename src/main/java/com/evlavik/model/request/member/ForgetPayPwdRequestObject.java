/*
 * Wraps the captcha and new password for resetting a pay password in the shared request base;
 * param is null until set.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

public class ForgetPayPwdRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private ForgetPayPwdRequestParam param;
	public ForgetPayPwdRequestParam getParam() {
		return param;
	}
	public void setParam(ForgetPayPwdRequestParam param) {
		this.param = param;
	}
	
}
