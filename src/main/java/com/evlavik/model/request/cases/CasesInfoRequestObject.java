/*
 * Wraps the case-detail parameters on a RequestBaseObject, and getParam returns the reference
 * setParam last stored, or null before any call.
 */
package com.evlavik.model.request.cases;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * @Description:  获取案例详细信息 请求
 */
public class CasesInfoRequestObject extends RequestBaseObject {
	
	private static final long serialVersionUID = 1L;
	private CasesInfoRequestParam param;

	public CasesInfoRequestParam getParam() {
		return param;
	}

	public void setParam(CasesInfoRequestParam param) {
		this.param = param;
	}
	
}
