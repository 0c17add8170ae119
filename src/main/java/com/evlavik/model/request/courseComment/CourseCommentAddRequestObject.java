/*
 * Request wrapper holding one CourseCommentAddRequestParam on top of RequestBaseObject, with a
 * toString that logs that payload.
 */
package com.evlavik.model.request.courseComment;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 点赞或评论课程
 */
public class CourseCommentAddRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;


	private CourseCommentAddRequestParam param;


	public CourseCommentAddRequestParam getParam() {
		return param;
	}

	public void setParam(CourseCommentAddRequestParam param) {
		this.param = param;
	}

	/**
	 * Prints only param, leaving out inherited fields; a null param prints as param=null.
	 */
	@Override
	public String toString() {
		return "CourseCommentAddRequestObject [param=" + param + "]";
	}

	
}
