/*
 * Wraps the input for a dealer's contact note by adding one SquContactCustomerRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	经销商联系安调备注输入参数实体
 */

public class SquContactCustomerRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until set; the getter returns the stored reference unchanged.
	 */
	private SquContactCustomerRequestParam param;

	public SquContactCustomerRequestParam getParam() {
		return param;
	}

	public void setParam(SquContactCustomerRequestParam param) {
		this.param = param;
	}
}
