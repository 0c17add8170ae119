/*
 * Wraps an article-list query by adding a PaginationBaseObject and a SquArticleListRequestParam to
 * RequestBaseObject. The two fields are set and read separately through plain accessors.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	文章列表输入参数实体
 */

public class SquArticleListRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	

	
	private PaginationBaseObject pagination;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	/**
	 * Separate from the paging field above; this class never copies pagination into or out of the
	 * param object.
	 */
	private SquArticleListRequestParam param;

	public SquArticleListRequestParam getParam() {
		return param;
	}

	public void setParam(SquArticleListRequestParam param) {
		this.param = param;
	}
}
