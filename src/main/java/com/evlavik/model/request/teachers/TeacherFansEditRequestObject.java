/*
 * Request envelope that adds one TeacherFansEditRequestParam payload, read and written through
 * param, to the fields inherited from RequestBaseObject.
 */
package com.evlavik.model.request.teachers;

import com.evlavik.model.request.base.RequestBaseObject;

public class TeacherFansEditRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 2155081737339856440L;
	private TeacherFansEditRequestParam param;
	public TeacherFansEditRequestParam getParam() {
		return param;
	}
	public void setParam(TeacherFansEditRequestParam param) {
		this.param = param;
	}
}
