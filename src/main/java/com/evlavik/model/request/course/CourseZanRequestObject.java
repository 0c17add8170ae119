/*
 * Request wrapper holding a single CourseZanRequestParam on top of the inherited RequestBaseObject
 * fields, exposed through a plain getter and setter.
 */
package com.evlavik.model.request.course;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 课程点赞接口
 * 
 */
public class CourseZanRequestObject extends RequestBaseObject {


	private static final long serialVersionUID = 2155081737339856440L;
	
	private CourseZanRequestParam param;

	public CourseZanRequestParam getParam() {
		return param;
	}

	public void setParam(CourseZanRequestParam param) {
		this.param = param;
	}

	

}
