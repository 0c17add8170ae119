/*
 * Adds one CourseInfoResponseParam under data to ResponseBaseObject; it is stored and returned as
 * given, with no copy, and is null until set.
 */
package com.evlavik.model.response.course;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class CourseInfoResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private CourseInfoResponseParam data;

	public CourseInfoResponseParam getData() {
		return data;
	}

	public void setData(CourseInfoResponseParam data) {
		this.data = data;
	}

}
