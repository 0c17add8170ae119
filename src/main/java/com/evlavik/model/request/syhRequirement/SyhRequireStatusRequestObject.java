/*
 * Request wrapper holding a SyhRequireStatusRequestParam over the shared request base type;
 * getParam returns null until setParam is called.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class SyhRequireStatusRequestObject extends RequestBaseObject{

	
	private static final long serialVersionUID = 1L;
	
	private SyhRequireStatusRequestParam param;

	public SyhRequireStatusRequestParam getParam() {
		return param;
	}

	public void setParam(SyhRequireStatusRequestParam param) {
		this.param = param;
	}
	
}
