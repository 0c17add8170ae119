/*
 * Response envelope whose data is an ArticlesCommentZanResponseParam; that class declares no
 * fields, so values travel only in the inherited ResponseBaseObject fields.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ArticlesCommentZanResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;
	
	private ArticlesCommentZanResponseParam data;

	public ArticlesCommentZanResponseParam getData() {
		return data;
	}

	public void setData(ArticlesCommentZanResponseParam data) {
		this.data = data;
	}

}
