/*
 * Response envelope whose data slot is typed as ArticlesAddSelectResponseParam, a class with no
 * fields, so only the inherited ResponseBaseObject fields carry values.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ArticlesAddSelectResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;

	private ArticlesAddSelectResponseParam data;

	public ArticlesAddSelectResponseParam getData() {
		return data;
	}

	public void setData(ArticlesAddSelectResponseParam data) {
		this.data = data;
	}

}
