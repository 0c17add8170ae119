/*
 * Wraps a list of CollectsCourseListResponseParam entries with a total count and a first-query
 * time string, on top of ResponseBaseObject. totalCount is set separately from data, so it is not
 * derived from the list size and may differ from it.
 */
package com.evlavik.model.response.collects;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CollectsCourseListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private int totalCount;
	private String firstQueryTime;
	private List<CollectsCourseListResponseParam> data;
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
	public List<CollectsCourseListResponseParam> getData() {
		return data;
	}
	/**
	 * Stores the caller's list itself, not a copy.
	 */
	public void setData(List<CollectsCourseListResponseParam> data) {
		this.data = data;
	}

}
