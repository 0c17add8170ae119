/*
 * Wraps the input for deleting a member address by adding one MemberAddrDelRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.memberAddr;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	删除地址输入参数实体
 */

public class MemberAddrDelRequestObject extends RequestBaseObject{
	//序列化ID

	private static final long serialVersionUID = 7457383911066466009L;
	
	/**
	 * Null until set, so readers of getParam must allow for a missing payload.
	 */
	private MemberAddrDelRequestParam param;
	



	public MemberAddrDelRequestParam getParam() {
		return param;
	}

	public void setParam(MemberAddrDelRequestParam param) {
		this.param = param;
	}
}
