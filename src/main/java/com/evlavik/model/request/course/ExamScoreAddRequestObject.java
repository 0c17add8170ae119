/*
 * Request wrapper holding a single ExamScoreAddRequestParam on top of the inherited
 * RequestBaseObject fields, exposed through a plain getter and setter.
 */
package com.evlavik.model.request.course;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 提交考试答案
 */
public class ExamScoreAddRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;
	
	private ExamScoreAddRequestParam param;

	public ExamScoreAddRequestParam getParam() {
		return param;
	}

	public void setParam(ExamScoreAddRequestParam param) {
		this.param = param;
	}

	

}
