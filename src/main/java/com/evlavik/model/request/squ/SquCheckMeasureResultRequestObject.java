/*
 * Wraps the input for the platform reviewing measurement results by adding one
 * SquCheckMeasureResultRequestParam to RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	平台审核测量结果输入参数实体
 */

public class SquCheckMeasureResultRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setParam runs, so callers must allow for a missing payload.
	 */
	private SquCheckMeasureResultRequestParam param;

	public SquCheckMeasureResultRequestParam getParam() {
		return param;
	}

	public void setParam(SquCheckMeasureResultRequestParam param) {
		this.param = param;
	}
}
