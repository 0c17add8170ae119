/*
 * Paged response wrapper for orders: SquOrderListResponseParam items, the total match count and
 * the first query time, on top of the ResponseBaseObject fields.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 查询订单列表 用于查询
 * 
 *
 */
public class SquOrderListResponseObject extends ResponseBaseObject implements Serializable{
	
	/**
	 * This class's own fixed stream id; keep it unchanged so that stored instances still
	 * deserialize.
	 */
	private static final long serialVersionUID = -6785064267685142178L;
	/**
	 * Set independently of totalCount, so the two are not kept in step.
	 */
	private List<SquOrderListResponseParam> data;
	
	/**
	 * 符合查询条件的总条数
	 */
	private int totalCount;
	/*
	* 第一次查询时间
	* */
	private String firstQueryTime;
	
	public List<SquOrderListResponseParam> getData() {
		return data;
	}

	public void setData(List<SquOrderListResponseParam> data) {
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
