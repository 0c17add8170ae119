/*
 * Wraps a SquZanRequestParam payload on top of RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 文章点赞
 */
public class SquZanRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;


	/**
	 * Null until set, so readers must allow for a missing payload.
	 */
	private SquZanRequestParam param;

	public SquZanRequestParam getParam() {
		return param;
	}

	public void setParam(SquZanRequestParam param) {
		this.param = param;
	}
}
