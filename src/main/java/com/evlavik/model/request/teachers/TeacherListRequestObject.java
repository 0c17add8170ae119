/*
 * Request envelope for a teacher list: the RequestBaseObject fields plus a TeacherListRequestParam
 * filter in param and a PaginationBaseObject in pagination.
 */
package com.evlavik.model.request.teachers;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class TeacherListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;
	private TeacherListRequestParam param;
	public TeacherListRequestParam getParam() {
		return param;
	}
	public void setParam(TeacherListRequestParam param) {
		this.param = param;
	}
	/**
	 * Null until setPagination is called, since nothing here fills a default.
	 */
	private PaginationBaseObject pagination;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
}
