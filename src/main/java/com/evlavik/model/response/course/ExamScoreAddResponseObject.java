/*
 * Adds one ExamScoreAddResponseParam under data to ResponseBaseObject; getData returns that same
 * object, or null if setData was never called.
 */
package com.evlavik.model.response.course;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ExamScoreAddResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private ExamScoreAddResponseParam data;

	public ExamScoreAddResponseParam getData() {
		return data;
	}

	public void setData(ExamScoreAddResponseParam data) {
		this.data = data;
	}

}
