/*
 * Wraps a list of CourseListResponseParam entries with a total count and a first-query time
 * string, on top of ResponseBaseObject. totalCount is set on its own and not computed from data,
 * so the two can differ; an unset count is 0 and an unset list is null.
 */
package com.evlavik.model.response.course;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CourseListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private int totalCount;
	private String firstQueryTime;
	private List<CourseListResponseParam> data;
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
	public List<CourseListResponseParam> getData() {
		return data;
	}
	public void setData(List<CourseListResponseParam> data) {
		this.data = data;
	}


}
