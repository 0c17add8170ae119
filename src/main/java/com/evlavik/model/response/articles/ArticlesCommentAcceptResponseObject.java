/*
 * Response envelope whose data is an ArticlesCommentAcceptResponseParam, which declares no fields,
 * so the inherited ResponseBaseObject fields carry any values.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ArticlesCommentAcceptResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;

	private ArticlesCommentAcceptResponseParam data;

	public ArticlesCommentAcceptResponseParam getData() {
		return data;
	}

	public void setData(ArticlesCommentAcceptResponseParam data) {
		this.data = data;
	}

}
