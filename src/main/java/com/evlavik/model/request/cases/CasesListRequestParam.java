/*
 * Serializable query parameters for listing cases: two member identifiers and a paging object, all
 * plain fields with getters and setters and no checks.
 */
package com.evlavik.model.request.cases;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * @Description: 获取案例列表 请求参数
 */
public class CasesListRequestParam implements Serializable {

	private static final long serialVersionUID = 1L;
	private String memberId;
	/**
	 * Held apart from memberId, and nothing here relates the two identifiers to each other or
	 * checks them.
	 */
	private String smemberId;

	/**
	 * Stays null unless set, and it is not linked to any pagination stored on the enclosing
	 * request object.
	 */
	private PaginationBaseObject pagination;

	public String getSmemberId() {
		return smemberId;
	}

	public void setSmemberId(String smemberId) {
		this.smemberId = smemberId;
	}

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
