/*
 * Adds one CatalogStudyResponseParam under data to ResponseBaseObject.
 */
package com.evlavik.model.response.course;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class CatalogStudyResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private CatalogStudyResponseParam data;
	public CatalogStudyResponseParam getData() {
		return data;
	}
	public void setData(CatalogStudyResponseParam data) {
		this.data = data;
	}
	/**
	 * Builds its text from data's own toString; string concatenation prints a null data as "null",
	 * and nothing from ResponseBaseObject is included.
	 */
	@Override
	public String toString() {
		return "CatalogStudyResponseObject [data=" + data + "]";
	}
	

}
