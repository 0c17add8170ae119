/*
 * Filter for a follow listing, shaped like FansListRequestParam: a target member id, a signed-in
 * member id and paging. Fields are plain, null until set and not validated.
 */
package com.evlavik.model.request.fans;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * 关注列表请求对象
 */
public class GuanzhuListRequestParam implements Serializable {

	private String memberId;//关注对应的用户id
	
	/**
	 * Kept separate from memberId so the member whose follow list is read can differ from the
	 * signed-in member.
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
