/*
 * Request wrapper for adding a requirement: a SyhRequireAddRequestParam on the shared request base
 * type, null until setParam runs.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class SyhRequireAddRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	private SyhRequireAddRequestParam param;
	
	public SyhRequireAddRequestParam getParam() {
		return param;
	}
	public void setParam(SyhRequireAddRequestParam param) {
		this.param = param;
	}

}
