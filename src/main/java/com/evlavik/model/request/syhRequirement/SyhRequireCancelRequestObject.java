/*
 * Request wrapper holding a SyhRequireCancelRequestParam over the shared request base type;
 * getParam returns null until setParam is called.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class SyhRequireCancelRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	private SyhRequireCancelRequestParam param;
	
	public SyhRequireCancelRequestParam getParam() {
		return param;
	}

	public void setParam(SyhRequireCancelRequestParam param) {
		this.param = param;
	}
	
}
