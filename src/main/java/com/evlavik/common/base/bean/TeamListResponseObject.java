/*
 * Response wrapper with two payloads of one type: member holds a single TeamListResponseParam and
 * list holds several. Both stay null until their setters run.
 */
package com.evlavik.common.base.bean;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class TeamListResponseObject extends BaseResponseObject {

	
	private TeamListResponseParam member;
	public TeamListResponseParam getMember() {
		return member;
	}

	public void setMember(TeamListResponseParam member) {
		this.member = member;
	}

	private List<TeamListResponseParam> list;

	public List<TeamListResponseParam> getList() {
		return list;
	}

	public void setList(List<TeamListResponseParam> list) {
		this.list = list;
	}
	
	
}
