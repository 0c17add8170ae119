/*
 * Adds a single BestExamScoreResponseParam under data to ResponseBaseObject; data stays null until
 * setData is called.
 */
package com.evlavik.model.response.course;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class BestExamScoreResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private BestExamScoreResponseParam data;

	public BestExamScoreResponseParam getData() {
		return data;
	}

	public void setData(BestExamScoreResponseParam data) {
		this.data = data;
	}

}
