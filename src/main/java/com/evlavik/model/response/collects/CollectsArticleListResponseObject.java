/*
 * Wraps a list of CollectsArticleListResponseParam entries with a total count and a first-query
 * time string, on top of ResponseBaseObject. The fields are independent: nothing ties totalCount
 * to the size of data, and each setter just stores what it is given.
 */
package com.evlavik.model.response.collects;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CollectsArticleListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private int totalCount;
	private String firstQueryTime;
	private List<CollectsArticleListResponseParam> data;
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
	public List<CollectsArticleListResponseParam> getData() {
		return data;
	}
	public void setData(List<CollectsArticleListResponseParam> data) {
		this.data = data;
	}

}
