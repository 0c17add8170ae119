/*
 * Response envelope with data typed as ArticlesDelCommentResponseParam, a class with no fields, so
 * the inherited ResponseBaseObject fields hold any values returned.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ArticlesDelCommentResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;
	
	private ArticlesDelCommentResponseParam data;

	public ArticlesDelCommentResponseParam getData() {
		return data;
	}

	public void setData(ArticlesDelCommentResponseParam data) {
		this.data = data;
	}

}
