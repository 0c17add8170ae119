/*
 * Response envelope holding one ArticlesAddTempResponseParam in data beside the inherited
 * ResponseBaseObject fields, set and read through setData and getData.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ArticlesAddTempResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;

	private ArticlesAddTempResponseParam data;

	public ArticlesAddTempResponseParam getData() {
		return data;
	}

	public void setData(ArticlesAddTempResponseParam data) {
		this.data = data;
	}

}
