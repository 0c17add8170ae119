/*
 * Request wrapper holding a single CatalogListRequestParam on top of the inherited
 * RequestBaseObject fields, exposed through a plain getter and setter.
 */
package com.evlavik.model.request.course;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 课程章节接口请求参数
 */
public class CatalogListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;
	
	private CatalogListRequestParam param;

	public CatalogListRequestParam getParam() {
		return param;
	}

	public void setParam(CatalogListRequestParam param) {
		this.param = param;
	}
	
	

}
