/*
 * Response wrapper that adds a single teacher detail payload, data, to the fields inherited from
 * ResponseBaseObject; data stays null until setData is called.
 */
package com.evlavik.model.response.teachers;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class TeacherInfoResponseObject extends ResponseBaseObject implements Serializable{


	/**
	 * 序列化
	 */
	private static final long serialVersionUID = -8588966242283788946L;

	private TeacherInfoResponseParam data;

	public TeacherInfoResponseParam getData() {
		return data;
	}

	public void setData(TeacherInfoResponseParam data) {
		this.data = data;
	}
	
}
