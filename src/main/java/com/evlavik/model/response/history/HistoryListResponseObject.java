/*
 * Wraps a list of HistoryListResponseParam entries as the data of a ResponseBaseObject. Unlike the
 * other list responses, it carries no total count or first query time.
 */
package com.evlavik.model.response.history;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class HistoryListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private List<HistoryListResponseParam> data;

	public List<HistoryListResponseParam> getData() {
		return data;
	}

	public void setData(List<HistoryListResponseParam> data) {
		this.data = data;
	}

}
