/*
 * Serializable SMS-record payload holding a phone number and a type string, plus public constants
 * for the known type codes.
 */
package com.evlavik.model.request.smsrecord;

import java.io.Serializable;

/**
 * 	短信记录表新增输入参数实体
 */

public class SmsrecordAddRequestParam implements Serializable{
	//序列化ID
	private static final long serialVersionUID = 8105137741079733951L;
	/**
	 * Codes meant for the type field; setType takes any String, so nothing limits type to these
	 * three values.
	 */
	public static final String TYPE_REGIST ="0";
	public static final String TYPE_PWD ="1";
	public static final String TYPE_PWD_PAY ="2";


	private String phone;
	private String type;

	public String getPhone() {
		return phone;
	}

	public String getType() {
		return type;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setType(String type) {
		this.type = type;
	}
}
