/*
 * Response envelope whose data holds one ArticlesAddAplyCommentResponseParam, with its integral,
 * empiricValue and honorVal figures, beside the inherited ResponseBaseObject fields.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ArticlesAddAplyCommentResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	
	private ArticlesAddAplyCommentResponseParam data;

	public ArticlesAddAplyCommentResponseParam getData() {
		return data;
	}

	public void setData(ArticlesAddAplyCommentResponseParam data) {
		this.data = data;
	}

}
