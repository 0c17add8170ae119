/*
 * Envelope for a group's details: the inherited error code and message, plus one
 * GroupInfoResponseParam payload in data.
 */
package com.evlavik.model.response.chatGroups;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 群组详情返回的对象
 */
public class GroupInfoResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Null until set. Check it before reading the group details.
	 */
	private GroupInfoResponseParam data;

	public GroupInfoResponseParam getData() {
		return data;
	}

	public void setData(GroupInfoResponseParam data) {
		this.data = data;
	}
	
}
