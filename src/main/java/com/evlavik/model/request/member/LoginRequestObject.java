/*
 * Wraps login parameters in the shared request base.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

public class LoginRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 8451281596307870543L;
	private LoginRequestParam param;
	
	public LoginRequestParam getParam() {
		return param;
	}

	public void setParam(LoginRequestParam param) {
		this.param = param;
	}

	/**
	 * String concatenation prints a null param as "null"; otherwise the param's own toString fills
	 * the brackets.
	 */
	@Override
	public String toString() {
		return "LoginRequestObject [Param=" + param + "]";
	}

	
	
}
