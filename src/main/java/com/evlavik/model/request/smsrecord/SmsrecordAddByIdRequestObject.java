/*
 * Wraps the input for adding an SMS record by id by adding one SmsrecordAddByIdRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.smsrecord;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	短信记录表新增（根据ID）输入参数实体
 */

public class SmsrecordAddByIdRequestObject extends RequestBaseObject{
	//序列化ID

	private static final long serialVersionUID = 7457383911066466009L;
	
	
	/**
	 * Null until set, because no default instance is created here.
	 */
	private SmsrecordAddByIdRequestParam param;

	public SmsrecordAddByIdRequestParam getParam() {
		return param;
	}

	public void setParam(SmsrecordAddByIdRequestParam param) {
		this.param = param;
	}
}
