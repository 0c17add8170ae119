/*
 * Wraps the input for creating an article by adding one SquAddArticleRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	新建文章输入参数实体
 */

public class SquAddArticleRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setParam runs; no default instance is created.
	 */
	private SquAddArticleRequestParam param;

	public SquAddArticleRequestParam getParam() {
		return param;
	}

	public void setParam(SquAddArticleRequestParam param) {
		this.param = param;
	}
}
