/*
 * Wraps a CheckPriceRequestParam in the shared request base type, so the price-check inputs travel
 * as one request body.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class CheckPriceRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until setParam is called, so code reading getParam must allow for that.
	 */
	private CheckPriceRequestParam param;
	public CheckPriceRequestParam getParam() {
		return param;
	}
	public void setParam(CheckPriceRequestParam param) {
		this.param = param;
	}
	

}
