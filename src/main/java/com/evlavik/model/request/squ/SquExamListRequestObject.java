/*
 * Wraps an exam-list query by adding one SquExamListRequestParam to RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	考试列表输入参数实体
 */

public class SquExamListRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, because this class builds no default payload.
	 */
	private SquExamListRequestParam param;


	public SquExamListRequestParam getParam() {
		return param;
	}

	public void setParam(SquExamListRequestParam param) {
		this.param = param;
	}
}
