/*
 * Wraps a list of ArticlesTopListResponseParam entries in the shared error-code and error-message
 * envelope inherited from ResponseBaseObject.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ArticlesTopListReponseObject extends ResponseBaseObject implements Serializable {
	/**
	 * Serialization id fixed at 1. Keep it stable so that stored instances stay readable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setData is called. An empty list and a missing list are therefore distinct
	 * states.
	 */
	private List<ArticlesTopListResponseParam> data;

	public List<ArticlesTopListResponseParam> getData() {
		return data;
	}

	public void setData(List<ArticlesTopListResponseParam> data) {
		this.data = data;
	}




}
