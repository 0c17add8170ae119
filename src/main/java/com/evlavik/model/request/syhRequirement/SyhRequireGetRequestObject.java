/*
 * Wraps a SyhRequireGetRequestParam in the shared request base type; getParam returns null until
 * setParam has been called.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class SyhRequireGetRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;

	private SyhRequireGetRequestParam param;

	public SyhRequireGetRequestParam getParam() {
		return param;
	}

	public void setParam(SyhRequireGetRequestParam param) {
		this.param = param;
	}
	
}
