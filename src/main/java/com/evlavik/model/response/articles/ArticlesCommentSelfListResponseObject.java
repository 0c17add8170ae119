/*
 * List response whose data holds ArticlesCommentSelfListResponseParam entries, each a comment
 * paired with its article, plus totalCount and firstQueryTime over the ResponseBaseObject fields.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ArticlesCommentSelfListResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;

	/**
	 * Set separately from data, so it need not match data.size().
	 */
	private int totalCount;//列表总行数
    /**
     * Stored as a String, and this class neither parses nor checks it.
     */
    private String firstQueryTime;
	private List<ArticlesCommentSelfListResponseParam> data;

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

	public List<ArticlesCommentSelfListResponseParam> getData() {
		return data;
	}

	public void setData(List<ArticlesCommentSelfListResponseParam> data) {
		this.data = data;
	}

}
