/*
 * List response in which data holds ArticlesCommentListResponseParam entries, with totalCount and
 * firstQueryTime alongside, on top of the ResponseBaseObject fields.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ArticlesCommentListResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;

	/**
	 * Stored apart from data, so nothing here keeps it equal to data.size().
	 */
	private int totalCount;//列表总行数
    /**
     * Plain String, and this class enforces no format on it.
     */
    private String firstQueryTime;
	private List<ArticlesCommentListResponseParam> data;

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}

	public List<ArticlesCommentListResponseParam> getData() {
		return data;
	}

	public void setData(List<ArticlesCommentListResponseParam> data) {
		this.data = data;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
}
