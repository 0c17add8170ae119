/*
 * List response whose data is a list of ArticlesResponseVO, not ArticlesListResponseParam, with
 * totalCount and firstQueryTime next to the inherited ResponseBaseObject fields.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ArticlesListResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;
	
	/**
	 * Stored apart from data, and nothing here recomputes it from data.size().
	 */
	private int totalCount;//列表总行数
    /**
     * A String, not a number, and no parsing happens in this class.
     */
    private String firstQueryTime;
	private List<ArticlesResponseVO> data;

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

	public List<ArticlesResponseVO> getData() {
		return data;
	}

	public void setData(List<ArticlesResponseVO> data) {
		this.data = data;
	}

	
	
}
