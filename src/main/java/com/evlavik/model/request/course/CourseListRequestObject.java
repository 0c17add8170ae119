/*
 * Request wrapper for a course list call that pairs a CourseListRequestParam filter with paging
 * settings, both set and read independently through getters and setters.
 */
package com.evlavik.model.request.course;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 列表接口对应的请求对象
 */
public class CourseListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;

	private CourseListRequestParam param;

	/**
	 * Separate from the pagination field inside CourseListRequestParam; nothing here copies one to
	 * the other, so a caller may find paging in either place.
	 */
	private PaginationBaseObject pagination;

	public CourseListRequestParam getParam() {
		return param;
	}

	public void setParam(CourseListRequestParam param) {
		this.param = param;
	}

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	
	

}
