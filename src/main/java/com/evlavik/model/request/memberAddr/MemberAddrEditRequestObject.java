/*
 * Wraps the input for editing a member address by adding one MemberAddrEditRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.memberAddr;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	编辑地址输入参数实体
 */

public class MemberAddrEditRequestObject extends RequestBaseObject{
	//序列化ID

	private static final long serialVersionUID = 7457383911066466009L;
	
	/**
	 * Null until setParam runs; the getter returns the stored reference unchanged.
	 */
	private MemberAddrEditRequestParam param;


	public MemberAddrEditRequestParam getParam() {
		return param;
	}

	public void setParam(MemberAddrEditRequestParam param) {
		this.param = param;
	}
}
