/*
 * Wraps the input for a dealer entering measurement results by adding one
 * SquAddMeasureResultRequestParam to RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	 经销商录入测量结果 输入参数实体
 */

public class SquAddMeasureResultRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until set, so readers of getParam must allow for a missing payload.
	 */
	private SquAddMeasureResultRequestParam param;

	public SquAddMeasureResultRequestParam getParam() {
		return param;
	}

	public void setParam(SquAddMeasureResultRequestParam param) {
		this.param = param;
	}
}
