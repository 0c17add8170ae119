/*
 * Request wrapper holding one CourseCommentZanRequestParam on top of RequestBaseObject, with a
 * toString that logs only that payload.
 */
package com.evlavik.model.request.courseComment;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 课程评论点赞接口
 * 
 */
public class CourseCommentZanRequestObject extends RequestBaseObject {


	private static final long serialVersionUID = 2155081737339856440L;
	
	private CourseCommentZanRequestParam param;

	public CourseCommentZanRequestParam getParam() {
		return param;
	}

	public void setParam(CourseCommentZanRequestParam param) {
		this.param = param;
	}

	/**
	 * Prints param alone; inherited fields are omitted and a null param prints as param=null.
	 */
	@Override
	public String toString() {
		return "CourseCommentZanRequestObject [param=" + param + "]";
	}
	

}
