/*
 * Wraps a list of CollectsProListResponseParam entries with a total count and a first-query time
 * string, in the same shape as the article and course collect responses. Each field is stored as
 * given and read back unchanged; an unset totalCount is 0 and an unset data list is null.
 */
package com.evlavik.model.response.collects;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CollectsProListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private int totalCount;
	private String firstQueryTime;
	private List<CollectsProListResponseParam> data;
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public String getFirstQueryTime() {
		return firstQueryTime;
	}
	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}
	public List<CollectsProListResponseParam> getData() {
		return data;
	}
	public void setData(List<CollectsProListResponseParam> data) {
		this.data = data;
	}

}
