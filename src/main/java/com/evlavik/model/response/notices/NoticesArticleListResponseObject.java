/*
 * Response envelope for a page of article-related notices, shaped like the other list envelopes:
 * the entries in data, a separately stored totalCount and a firstQueryTime string. No field is
 * derived from another, so each must be set on its own; totalCount reads 0 if never set.
 */
package com.evlavik.model.response.notices;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class NoticesArticleListResponseObject extends ResponseBaseObject  implements  Serializable{



	private static final long serialVersionUID = -8588966242283788946L;

	private int totalCount;

	private String firstQueryTime;

	private List<NoticesArticleListResponseParam> data ;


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

	public List<NoticesArticleListResponseParam> getData() {
		return data;
	}

	public void setData(List<NoticesArticleListResponseParam> data) {
		this.data = data;
	}
}
