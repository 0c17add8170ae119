/*
 * Response envelope carrying a list of ArticlesLabelsResponseParam in data, without a count or
 * query time, beside the inherited ResponseBaseObject fields.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ArticlesLabelsResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;
	
	private List<ArticlesLabelsResponseParam> data;

	public List<ArticlesLabelsResponseParam> getData() {
		return data;
	}

	public void setData(List<ArticlesLabelsResponseParam> data) {
		this.data = data;
	}

}
