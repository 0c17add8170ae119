/*
 * Request wrapper holding a single TeacherCommentListRequestParam on top of the inherited
 * RequestBaseObject fields, exposed through a plain getter and setter, with no paging field of its
 * own.
 */
package com.evlavik.model.request.courseComment;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 教师对应课程评论接口
 */
public class TeacherCommentListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;

	private TeacherCommentListRequestParam param;

	public TeacherCommentListRequestParam getParam() {
		return param;
	}

	public void setParam(TeacherCommentListRequestParam param) {
		this.param = param;
	}
	
	

}
