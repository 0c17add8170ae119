/*
 * Response envelope that holds one ArticlesInfoResponseParam in data beside the inherited
 * ResponseBaseObject fields, exposed through getData and setData.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ArticlesInfoResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;

	private ArticlesInfoResponseParam data;

	public ArticlesInfoResponseParam getData() {
		return data;
	}

	public void setData(ArticlesInfoResponseParam data) {
		this.data = data;
	}
	
	
	
}
