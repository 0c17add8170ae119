/*
 * Adds a list of ExamListResponseParam entries under data to ResponseBaseObject, with no count
 * fields; the list is kept by reference and is null until setData is called.
 */
package com.evlavik.model.response.course;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ExamListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;

	private List<ExamListResponseParam> data;

	public List<ExamListResponseParam> getData() {
		return data;
	}

	public void setData(List<ExamListResponseParam> data) {
		this.data = data;
	}

}
