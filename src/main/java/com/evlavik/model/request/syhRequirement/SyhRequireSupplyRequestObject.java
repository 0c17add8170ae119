/*
 * Carries a SyhRequireSupplyRequestParam over the shared request base type; getParam returns null
 * until setParam has been called.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 邀约_业主_发布补充需求
 */
public class SyhRequireSupplyRequestObject extends RequestBaseObject{
	
	
	private static final long serialVersionUID = 1L;
	private SyhRequireSupplyRequestParam param;
	public SyhRequireSupplyRequestParam getParam() {
		return param;
	}
	public void setParam(SyhRequireSupplyRequestParam param) {
		this.param = param;
	}

}
