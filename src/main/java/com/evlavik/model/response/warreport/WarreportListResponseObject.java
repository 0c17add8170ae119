/*
 * Response wrapper that adds only a list of report items, data, to the fields inherited from
 * ResponseBaseObject; the list is null until setData is called.
 */
package com.evlavik.model.response.warreport;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class WarreportListResponseObject extends ResponseBaseObject implements Serializable{


	/**
	 * 序列化
	 */
	private static final long serialVersionUID = -8588966242283788946L;

	
	private List<WarreportListResponseParam> data;

	public List<WarreportListResponseParam> getData() {
		return data;
	}

	public void setData(List<WarreportListResponseParam> data) {
		this.data = data;
	}
	
	
}
