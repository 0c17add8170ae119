/*
 * Paged response wrapper for activity lists: SquActivityListResponseParam items, the total match
 * count and the first query time, on top of the ResponseBaseObject fields.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 活动列表参数
 * 
 *
 */
public class SquActivityListResponseObject extends ResponseBaseObject  implements Serializable{
	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Filled separately from totalCount, so the list size and the count can differ.
	 */
	private List<SquActivityListResponseParam> data ;
	/**
	 * 符合查询条件的总条数
	 */
	private int totalCount;
	/*
	* 第一次查询时间
	* */
	private String firstQueryTime;
	
	public List<SquActivityListResponseParam> getData() {
		return data;
	}

	public void setData(List<SquActivityListResponseParam> data) {
		this.data = data;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Plain String; its format is whatever the caller stored.
	 */
	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}
}
