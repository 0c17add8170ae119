/*
 * Response envelope that places one ArticlesAddResponseParam in data next to the inherited
 * ResponseBaseObject fields, with getData and setData as its only accessors.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ArticlesAddResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;

	private ArticlesAddResponseParam data;

	public ArticlesAddResponseParam getData() {
		return data;
	}

	public void setData(ArticlesAddResponseParam data) {
		this.data = data;
	}

}
