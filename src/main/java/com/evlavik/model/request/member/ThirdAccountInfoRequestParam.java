/*
 * Identifies a third-party account by one of the TYPE_ codes and that account's id.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

/**
 *  第三方账号信息参数
 */
public class ThirdAccountInfoRequestParam implements Serializable{
	//类型0-qq；1-微信
	public static final  String TYPE_QQ="0";
	public static final  String TYPE_WEIXIN="1";
	private static final long serialVersionUID = -7948351034311142367L;
	/**
	 * A plain string; the setter accepts any value, so compare it with equals against TYPE_QQ or
	 * TYPE_WEIXIN.
	 */
	private String type;
	private String thirdId;
	public String getType() {
		return type;
	}
	public String getThirdId() {
		return thirdId;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setThirdId(String thirdId) {
		this.thirdId = thirdId;
	}
}
