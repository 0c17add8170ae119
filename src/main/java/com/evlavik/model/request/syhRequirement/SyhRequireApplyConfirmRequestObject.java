/*
 * Request wrapper that carries a SyhRequireApplyConfirmRequestParam on the shared request base
 * type; the param stays null until it is set.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class SyhRequireApplyConfirmRequestObject extends RequestBaseObject{
	private static final long serialVersionUID = 1L;
	private SyhRequireApplyConfirmRequestParam param;
	public SyhRequireApplyConfirmRequestParam getParam() {
		return param;
	}
	public void setParam(SyhRequireApplyConfirmRequestParam param) {
		this.param = param;
	}
	

}
