/*
 * Envelope that extends ResponseBaseObject and carries one SyhRequireCommentResponseParam as data.
 * setData stores the reference, not a copy, and data is null until it is set.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 对单评论响应体
 *
 */
public class SyhRequireCommentResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private SyhRequireCommentResponseParam data;

	public SyhRequireCommentResponseParam getData() {
		return data;
	}

	public void setData(SyhRequireCommentResponseParam data) {
		this.data = data;
	}
}
