/*
 * Carries a captcha and a new pay password for a reset. Both are plain strings, null until set,
 * and the setters do no checks.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

public class ForgetPayPwdRequestParam implements Serializable{
	private static final long serialVersionUID = 8105137741079733951L;
	
	private String captcha;//验证码
	private String newPwd;//密码
	public String getCaptcha() {
		return captcha;
	}
	public String getNewPwd() {
		return newPwd;
	}
	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}
	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}
	
}
