/*
 * Response envelope whose data is a single ArticlesAddCommentResponseParam carrying integral,
 * empiricValue and honorVal beside the inherited ResponseBaseObject fields.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ArticlesAddCommentResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;

	private ArticlesAddCommentResponseParam data;

	public ArticlesAddCommentResponseParam getData() {
		return data;
	}

	public void setData(ArticlesAddCommentResponseParam data) {
		this.data = data;
	}
	
}
