/*
 * Envelope for a friend list. Besides the inherited error fields, it carries
 * FriendsListResponseParam entries and a separate count of pending applications.
 */
package com.evlavik.model.response.chatFriends;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 列表返回的对象
 */
public class FriendsListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Null until setData is called.
	 */
	private List<FriendsListResponseParam> data;
	/**
	 * Independent of data, so it can be nonzero while data is empty or null. An unset value reads
	 * 0.
	 */
	private int applyNum;//待审核申请数 数字
	
	public List<FriendsListResponseParam> getData() {
		return data;
	}

	public void setData(List<FriendsListResponseParam> data) {
		this.data = data;
	}

	public int getApplyNum() {
		return applyNum;
	}

	public void setApplyNum(int applyNum) {
		this.applyNum = applyNum;
	}
}
