/*
 * Filter for listing followed teachers: a target member id, a signed-in member id and paging, with
 * the same shape as GuanzhuListRequestParam. Every field is a plain value, null until set, with no
 * checks.
 */
package com.evlavik.model.request.fans;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * 关注的老师列表
 */
public class GuanzhuTeacherListRequestParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private String memberId;//关注对应的用户id
	
	/**
	 * Kept apart from memberId so the member whose followed teachers are listed can differ from
	 * the signed-in member.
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
