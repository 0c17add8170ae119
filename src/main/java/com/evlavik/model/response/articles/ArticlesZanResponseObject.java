/*
 * Envelope for a like action: the inherited error code and message, plus one
 * ArticlesZanResponseParam payload in data.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 点赞返回的对象
 */
public class ArticlesZanResponseObject extends ResponseBaseObject implements Serializable {

	/**
	 * This id repeats the value used by other response wrappers. That causes no conflict, because
	 * Java checks the id per class.
	 */
	private static final long serialVersionUID = -8588966242283788946L;
	private ArticlesZanResponseParam data;

	public ArticlesZanResponseParam getData() {
		return data;
	}

	public void setData(ArticlesZanResponseParam data) {
		this.data = data;
	}
	
}
