/*
 * Wraps a third-party login request in the shared request base.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

public class ThirdAccountLoginRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 8451281596307870543L;
	private ThirdAccountLoginRequestParam param;
	
	public ThirdAccountLoginRequestParam getParam() {
		return param;
	}

	public void setParam(ThirdAccountLoginRequestParam param) {
		this.param = param;
	}

	/**
	 * A null param prints as "null"; a set one adds its own toString, which
	 * ThirdAccountLoginRequestParam does not override.
	 */
	@Override
	public String toString() {
		return "ThirdAccountLoginRequestObject [Param=" + param + "]";
	}

	
	
}
