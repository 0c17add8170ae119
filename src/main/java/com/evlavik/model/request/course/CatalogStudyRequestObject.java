/*
 * Request wrapper holding one CatalogStudyRequestParam on top of RequestBaseObject, with a
 * toString for logging that payload.
 */
package com.evlavik.model.request.course;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 课程学习进度
 */
public class CatalogStudyRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;
	
	private CatalogStudyRequestParam param;

	public CatalogStudyRequestParam getParam() {
		return param;
	}

	public void setParam(CatalogStudyRequestParam param) {
		this.param = param;
	}

	/**
	 * Prints only param, so inherited base fields are left out; a null param shows as param=null
	 * through string concatenation.
	 */
	@Override
	public String toString() {
		return "CatalogStudyRequestObject [param=" + param + "]";
	}

	

}
