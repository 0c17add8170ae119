/*
 * Wraps the case-edit parameters on a RequestBaseObject, and getParam returns the reference
 * setParam last stored, or null before any call.
 */
package com.evlavik.model.request.cases;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * @Description: 编辑案例 请求参数
 */
public class CasesEditRequestObject extends RequestBaseObject {
	
	private static final long serialVersionUID = 1L;
	private CasesEditRequestParam param;

	public CasesEditRequestParam getParam() {
		return param;
	}

	public void setParam(CasesEditRequestParam param) {
		this.param = param;
	}
}
