/*
 * Envelope returned when a member is added to a group: the inherited error code and message, plus
 * one GroupAddMemberResponseParam payload.
 */
package com.evlavik.model.response.chatGroups;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 添加成员成功返回数据
 */
public class GroupAddMemberResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Null until setData is called. A failed call may carry only error fields.
	 */
	private GroupAddMemberResponseParam data;

	public GroupAddMemberResponseParam getData() {
		return data;
	}

	public void setData(GroupAddMemberResponseParam data) {
		this.data = data;
	}
	
}
