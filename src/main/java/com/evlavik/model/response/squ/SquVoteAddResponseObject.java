/*
 * Response wrapper that carries one SquVoteAddResponseParam as data with the ResponseBaseObject
 * fields.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 提交投票返回
 *
 */
public class SquVoteAddResponseObject extends ResponseBaseObject  implements Serializable{
	private static final long serialVersionUID = -8588966242283788946L;

	private SquVoteAddResponseParam data;

	/**
	 * Null until setData stores a value.
	 */
	public SquVoteAddResponseParam getData() {
		return data;
	}

	public void setData(SquVoteAddResponseParam data) {
		this.data = data;
	}
}
