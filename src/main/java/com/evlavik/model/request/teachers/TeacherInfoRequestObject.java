/*
 * Request envelope pairing the inherited RequestBaseObject fields with a single
 * TeacherInfoRequestParam held in param.
 */
package com.evlavik.model.request.teachers;

import com.evlavik.model.request.base.RequestBaseObject;

public class TeacherInfoRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;
	private TeacherInfoRequestParam param;
	public TeacherInfoRequestParam getParam() {
		return param;
	}
	public void setParam(TeacherInfoRequestParam param) {
		this.param = param;
	}
}
