/*
 * Serializable article-list filter holding its own paging object, a record id and the current
 * login id. The three fields are independent, and each accessor stores or returns exactly what it
 * is given.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * 	文章列表输入参数实体
 */

public class SquArticleListRequestParam implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Distinct from the pagination on SquArticleListRequestObject; nothing here syncs the two, so
	 * a caller may fill either one.
	 */
	private PaginationBaseObject pagination;
	private String recordId;
	
	/**
	 * Null until set; this class does not fill it in from any session or login context.
	 */
	private String curLoginId;
	
	

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getCurLoginId() {
		return curLoginId;
	}

	public void setCurLoginId(String curLoginId) {
		this.curLoginId = curLoginId;
	}
}
