/*
 * Paged envelope that extends ResponseBaseObject. data holds one page of
 * SyhDesignerListResponseParam rows, sent back with a totalCount and a firstQueryTime String. Each
 * field is set independently through its own setter.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 设计师广场列表
 */
public class SyhDesignerListResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private List<SyhDesignerListResponseParam> data;
	/**
	 * totalCount is a primitive int, so it reads 0 when never set. A client cannot tell an unset
	 * total from an empty result.
	 */
	private int totalCount;
	/**
	 * This is kept as a String, so its format is whatever the setter received.
	 */
	private String firstQueryTime;
	public List<SyhDesignerListResponseParam> getData() {
		return data;
	}
	public void setData(List<SyhDesignerListResponseParam> data) {
		this.data = data;
	}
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
}
