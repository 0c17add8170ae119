/*
 * Wraps the input for a merchant confirming an inspection time by adding one
 * SquAffirmCheckTimeRequestParam to RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	商家确认验收时间输入参数实体
 */

public class SquAffirmCheckTimeRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setParam is called; the getter returns the stored reference.
	 */
	private SquAffirmCheckTimeRequestParam param;

	public SquAffirmCheckTimeRequestParam getParam() {
		return param;
	}

	public void setParam(SquAffirmCheckTimeRequestParam param) {
		this.param = param;
	}
}
