/*
 * Carries a third-party login: a TYPE_ code and a third-party id, plus a login name and password.
 * All four are strings stored as given and null until set.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

/**
 *  第三方登录参数
 */
public class ThirdAccountLoginRequestParam implements Serializable{
	//类型0-qq；1-微信
	public static final  String TYPE_QQ="0";
	public static final  String TYPE_WEIXIN="1";
	private static final long serialVersionUID = -7948351034311142367L;
	/**
	 * Not checked against TYPE_QQ or TYPE_WEIXIN here; compare it with equals, since these are
	 * strings.
	 */
	private String type;
	private String thirdId;
	private String loginName;//登录名称
	private String loginPwd;//密码
	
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
	public String getLoginName() {
		return loginName;
	}
	public String getLoginPwd() {
		return loginPwd;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}
}
