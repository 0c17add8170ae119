/*
 * Request wrapper for a paged listing of followed teachers that pairs a
 * GuanzhuTeacherListRequestParam with a PaginationBaseObject, each set and read independently.
 */
package com.evlavik.model.request.fans;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 关注的教师列表
 */
public class GuanzhuTeacherListRequestObject extends RequestBaseObject {


	/**
	 * Fixed serialization version id; changing it stops previously serialized forms of this class
	 * from deserializing.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Separate from the pagination inside GuanzhuTeacherListRequestParam; the two are not linked
	 * here.
	 */
	private PaginationBaseObject pagination;

	private GuanzhuTeacherListRequestParam param;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public GuanzhuTeacherListRequestParam getParam() {
		return param;
	}

	public void setParam(GuanzhuTeacherListRequestParam param) {
		this.param = param;
	}
	
	

}
