/*
 * Wraps a vote-list query by adding one SquVoteListRequestParam to RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	投票列表输入参数实体
 */

public class SquVoteListRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	

	/**
	 * Null until setParam is called; the getter returns the stored reference.
	 */
	private SquVoteListRequestParam param;


	public SquVoteListRequestParam getParam() {
		return param;
	}

	public void setParam(SquVoteListRequestParam param) {
		this.param = param;
	}
}
