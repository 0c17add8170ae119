/*
 * Wraps the case-delete parameters on a RequestBaseObject, and getParam returns the reference
 * setParam last stored, or null before that.
 */
package com.evlavik.model.request.cases;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * @Description: 案例删除 请求参数
 */
public class CasesDelRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 1L;
	private CasesDelRequestParam param;

	public CasesDelRequestParam getParam() {
		return param;
	}

	public void setParam(CasesDelRequestParam param) {
		this.param = param;
	}
	
}
