/*
 * Envelope for a friend-label edit result: the inherited error fields plus one
 * FriendsListResponseParam payload in data.
 */
package com.evlavik.model.response.chatFriends;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 聊天标签列表详情返回的对象
 */
public class FriendsLabelEditResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * The payload type is FriendsListResponseParam, the same type used for friend list entries.
	 */
	private FriendsListResponseParam data;

	public FriendsListResponseParam getData() {
		return data;
	}

	public void setData(FriendsListResponseParam data) {
		this.data = data;
	}
	
}
