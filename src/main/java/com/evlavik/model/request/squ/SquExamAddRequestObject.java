/*
 * Wraps the input for creating an exam by adding one SquExamAddRequestParam to RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	新建考试输入参数实体
 */

public class SquExamAddRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setParam is called, with no default created.
	 */
	private SquExamAddRequestParam param;

	public SquExamAddRequestParam getParam() {
		return param;
	}

	public void setParam(SquExamAddRequestParam param) {
		this.param = param;
	}
}
