/*
 * Request wrapper holding a single CourseInfoRequestParam on top of the inherited
 * RequestBaseObject fields, exposed through a plain getter and setter.
 */
package com.evlavik.model.request.course;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 课程详细接口
 */
public class CourseInfoRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;

	private CourseInfoRequestParam param;

	public CourseInfoRequestParam getParam() {
		return param;
	}

	public void setParam(CourseInfoRequestParam param) {
		this.param = param;
	}
	
	

}
