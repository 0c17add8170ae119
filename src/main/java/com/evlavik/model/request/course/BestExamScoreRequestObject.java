/*
 * Request wrapper whose only own state is one BestExamScoreRequestParam, carried alongside
 * whatever fields RequestBaseObject supplies.
 */
package com.evlavik.model.request.course;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 获取最好的测试成绩
 */
public class BestExamScoreRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;

	private BestExamScoreRequestParam param;

	public BestExamScoreRequestParam getParam() {
		return param;
	}

	public void setParam(BestExamScoreRequestParam param) {
		this.param = param;
	}
	
	

}
