/*
 * Returns a list of LabelsResponseParam entries inside the shared error-code and error-message
 * envelope from ResponseBaseObject.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class LabelsResponseObject extends ResponseBaseObject implements Serializable {
	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Holds the label entries. It is null rather than empty until setData is called.
	 */
	private List<LabelsResponseParam> data;

	
	public List<LabelsResponseParam> getData() {
		return data;
	}

	public void setData(List<LabelsResponseParam> data) {
		this.data = data;
	}
	
}
