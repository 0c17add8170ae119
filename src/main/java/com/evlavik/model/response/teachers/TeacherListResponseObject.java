/*
 * Response wrapper for a list of teachers: it inherits the base fields and adds a total count, the
 * time of the first query and the items themselves in data.
 */
package com.evlavik.model.response.teachers;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class TeacherListResponseObject extends ResponseBaseObject implements Serializable{


	/**
	 * 序列化
	 */
	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * 总数量
	 */
	private int totalCount;
	
	/**
	 * 第一次拉取时间
	 */
	private String firstQueryTime;
	
	private List<TeacherListResponseParam> data;

	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * totalCount is set independently of data, so it can differ from data.size(); it defaults to
	 * 0.
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}

	public List<TeacherListResponseParam> getData() {
		return data;
	}

	public void setData(List<TeacherListResponseParam> data) {
		this.data = data;
	}

	
	
}
