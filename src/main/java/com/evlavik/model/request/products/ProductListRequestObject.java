/*
 * Wraps a product-list query by combining a ProductListRequestParam with paging settings on top of
 * RequestBaseObject. Each field is stored and returned unchanged, and neither accessor reads the
 * other.
 */
package com.evlavik.model.request.products;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	产品列表输入参数实体
 */

public class ProductListRequestObject extends RequestBaseObject{
	//序列化ID
	private static final long serialVersionUID = 2155081737339856440L;
	
	private ProductListRequestParam param;
	/**
	 * Null unless setPagination is called; this class fills in no default values.
	 */
	private PaginationBaseObject pagination;



	public ProductListRequestParam getParam() {
		return param;
	}

	public void setParam(ProductListRequestParam param) {
		this.param = param;
	}

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
}
