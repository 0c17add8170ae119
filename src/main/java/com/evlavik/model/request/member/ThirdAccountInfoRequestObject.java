/*
 * Wraps a third-party account lookup in the shared request base.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

public class ThirdAccountInfoRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 8451281596307870543L;
	private ThirdAccountInfoRequestParam param;
	
	public ThirdAccountInfoRequestParam getParam() {
		return param;
	}

	public void setParam(ThirdAccountInfoRequestParam param) {
		this.param = param;
	}

	/**
	 * A null param prints as "null"; a set one adds its own toString, which
	 * ThirdAccountInfoRequestParam does not override.
	 */
	@Override
	public String toString() {
		return "ThirdAccountInfoRequestParam [Param=" + param + "]";
	}

	
	
}
