/*
 * Adds a list of CourseCateListResponseParam entries under data to ResponseBaseObject; the list is
 * stored and returned by reference, and is null until setData is called.
 */
package com.evlavik.model.response.course;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CourseCateListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private List<CourseCateListResponseParam> data;
	public List<CourseCateListResponseParam> getData() {
		return data;
	}
	public void setData(List<CourseCateListResponseParam> data) {
		this.data = data;
	}

}
