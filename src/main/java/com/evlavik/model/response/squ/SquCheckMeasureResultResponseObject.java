/*
 * Response wrapper adding a list of SquCheckMeasureResultResponseParam entries to the
 * ResponseBaseObject fields, without a count or query time.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 查询质量自检表
 * 
 *
 */
public class SquCheckMeasureResultResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private List<SquCheckMeasureResultResponseParam> data;

	/**
	 * Returns the stored list itself; null until setData runs.
	 */
	public List<SquCheckMeasureResultResponseParam> getData() {
		return data;
	}

	public void setData(List<SquCheckMeasureResultResponseParam> data) {
		this.data = data;
	}
	
}
