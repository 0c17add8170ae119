/*
 * Response envelope wrapping a single ArticlesCommentInfoResponseParam, one comment with its
 * member, flags and replies, beside the inherited ResponseBaseObject fields.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ArticlesCommentInfoResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;

	private ArticlesCommentInfoResponseParam data;

	public ArticlesCommentInfoResponseParam getData() {
		return data;
	}

	public void setData(ArticlesCommentInfoResponseParam data) {
		this.data = data;
	}

}
