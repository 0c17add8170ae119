/*
 * Request wrapper for a paged course comment listing: a CourseCommentListRequestParam filter plus
 * a PaginationBaseObject, each set and read on its own.
 */
package com.evlavik.model.request.courseComment;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 课程评论列表接口
 */
public class CourseCommentListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;


	private CourseCommentListRequestParam param;


	/**
	 * Paging settings kept beside param rather than inside it; null until a caller sets them.
	 */
	private PaginationBaseObject pagination;

	
	public CourseCommentListRequestParam getParam() {
		return param;
	}

	public void setParam(CourseCommentListRequestParam param) {
		this.param = param;
	}
	

	/**
	 * The label text reads CourseCommentListRequestParam, and pagination is not included in the
	 * output.
	 */
	@Override
	public String toString() {
		return "CourseCommentListRequestParam [param=" + param + "]";
	}

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}




}
