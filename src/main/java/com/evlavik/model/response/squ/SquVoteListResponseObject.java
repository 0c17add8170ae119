/*
 * Response envelope that extends ResponseBaseObject and carries one SquVoteListResponseParam in
 * data. data stays null until setData is called, and setData keeps the reference it is given.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 投票列表响应体
 */
public class SquVoteListResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private SquVoteListResponseParam data;
	public SquVoteListResponseParam getData() {
		return data;
	}
	public void setData(SquVoteListResponseParam data) {
		this.data = data;
	}
}
