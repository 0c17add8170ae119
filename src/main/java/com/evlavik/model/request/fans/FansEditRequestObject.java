/*
 * Request wrapper holding a single FansEditRequestParam on top of the inherited RequestBaseObject
 * fields, exposed through a plain getter and setter.
 */
package com.evlavik.model.request.fans;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 用户关注或取消对象
 */
public class FansEditRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 7457383911066466009L;

	private FansEditRequestParam param;

	public FansEditRequestParam getParam() {
		return param;
	}

	public void setParam(FansEditRequestParam param) {
		this.param = param;
	}

}
