/*
 * Response wrapper that returns one SquAddArticleResponseParam as data with the ResponseBaseObject
 * fields.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class SquAddArticleResponseObject extends ResponseBaseObject  implements Serializable{
	private static final long serialVersionUID = -8588966242283788946L;
	private SquAddArticleResponseParam data;
	
	/**
	 * Null when no result was set.
	 */
	public SquAddArticleResponseParam getData() {
		return data;
	}



	public void setData(SquAddArticleResponseParam data) {
		this.data = data;
	}
}
