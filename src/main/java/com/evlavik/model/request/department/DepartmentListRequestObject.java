/*
 * Request wrapper holding a single DepartmentListRequestParam on top of the inherited
 * RequestBaseObject fields, with a plain getter and setter.
 */
package com.evlavik.model.request.department;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 部门列表接口
 */
public class DepartmentListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 7457383911066466009L;

	private DepartmentListRequestParam param;

	public DepartmentListRequestParam getParam() {
		return param;
	}

	public void setParam(DepartmentListRequestParam param) {
		this.param = param;
	}
	
	
}
