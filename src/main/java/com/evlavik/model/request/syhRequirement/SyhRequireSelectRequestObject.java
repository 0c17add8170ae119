/*
 * Wraps the designer-pick param, a requirement id and designer id pair, in the shared request base
 * type; it stays null until set.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class SyhRequireSelectRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	// 请求参数
	private SyhRequireSelectRequestParam param;

	public SyhRequireSelectRequestParam getParam() {
		return param;
	}

	public void setParam(SyhRequireSelectRequestParam param) {
		this.param = param;
	}

	
}
