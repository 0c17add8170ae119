/*
 * Response wrapper that carries one SquAddMeasureResultResponseParam with the ResponseBaseObject
 * fields.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class SquAddMeasureResultResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Exposed through getParam and setParam, so the bean property is named param, not data as in
	 * the other wrappers here.
	 */
	private SquAddMeasureResultResponseParam param; // 装修项目质量自检

	public SquAddMeasureResultResponseParam getParam() {
		return param;
	}

	public void setParam(SquAddMeasureResultResponseParam param) {
		this.param = param;
	}

}
