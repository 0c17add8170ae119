/*
 * Paged response wrapper for article lists: SquArticleListResponseParam items, the total match
 * count and the first query time, added to the ResponseBaseObject fields.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 文章列表
 * 
 *
 */
public class SquArticleListResponseObject  extends ResponseBaseObject  implements Serializable{
	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Set apart from totalCount; neither setter updates the other.
	 */
	private List<SquArticleListResponseParam> data ; 
	/**
	 * 符合查询条件的总条数
	 */
	private int totalCount;
	/*
	* 第一次查询时间
	* */
	private String firstQueryTime;
	
	public List<SquArticleListResponseParam> getData() {
		return data;
	}

	public void setData(List<SquArticleListResponseParam> data) {
		this.data = data;
	}

	/**
	 * Returns 0 if never set.
	 */
	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Stored and returned as given, without parsing.
	 */
	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}
}
