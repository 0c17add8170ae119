/*
 * Filter for a fans listing: the member whose fans are listed, a second member id for the
 * signed-in user and its own paging settings. All three are plain fields, null until set, with no
 * validation.
 */
package com.evlavik.model.request.fans;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * 粉丝列表请求对象
 */
public class FansListRequestParam implements Serializable {

	private String memberId;//(粉丝对应的用户id）

	/**
	 * Held apart from memberId so the listed member and the signed-in member can differ; both are
	 * plain strings.
	 */
	private String smemberId;//登陆人id
	
	/**
	 *
	 * 分页信息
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
