/*
 * Wraps a JoinListRequestParam in the shared request base type; the param stays null until
 * setParam is called.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class JoinListRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	private JoinListRequestParam param;
	public JoinListRequestParam getParam() {
		return param;
	}
	public void setParam(JoinListRequestParam param) {
		this.param = param;
	}
	

}
