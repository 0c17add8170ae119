/*
 * Wraps the input for adding an SMS record by adding one SmsrecordAddRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.smsrecord;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	短信记录表新增输入参数实体
 */

public class SmsrecordAddRequestObject extends RequestBaseObject{
	//序列化ID

	private static final long serialVersionUID = 7457383911066466009L;
	
	
	/**
	 * Null until setParam is called; the getter returns the stored reference.
	 */
	private SmsrecordAddRequestParam param;

	public SmsrecordAddRequestParam getParam() {
		return param;
	}

	public void setParam(SmsrecordAddRequestParam param) {
		this.param = param;
	}
}
