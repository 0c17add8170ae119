/*
 * Request wrapper holding a single ExamListRequestParam on top of the inherited RequestBaseObject
 * fields, exposed through a plain getter and setter.
 */
package com.evlavik.model.request.course;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 结课测试
 */
public class ExamListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;
	
	private ExamListRequestParam param;

	public ExamListRequestParam getParam() {
		return param;
	}

	public void setParam(ExamListRequestParam param) {
		this.param = param;
	}
	
	
}
