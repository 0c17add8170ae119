/*
 * Carries the phone number, captcha and new password for a password reset.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

public class ForgetPwdRequestParam implements Serializable{
	private static final long serialVersionUID = 8105137741079733951L;
	/**
	 * All three fields are stored exactly as given, with no trimming, format check or null check.
	 */
	private String phone;//手机号
	private String captcha;//验证码
	private String newPwd;//密码
	public String getPhone() {
		return phone;
	}
	public String getCaptcha() {
		return captcha;
	}
	public String getNewPwd() {
		return newPwd;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}
	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}
	
}
