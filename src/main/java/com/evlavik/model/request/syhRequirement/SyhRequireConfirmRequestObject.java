/*
 * Request wrapper carrying a SyhRequireConfirmRequestParam on the shared request base type; the
 * param is null until setParam runs.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class SyhRequireConfirmRequestObject extends RequestBaseObject{
	private static final long serialVersionUID = 1L;
	private SyhRequireConfirmRequestParam param;
	public SyhRequireConfirmRequestParam getParam() {
		return param;
	}
	public void setParam(SyhRequireConfirmRequestParam param) {
		this.param = param;
	}
	

}
