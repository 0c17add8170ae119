/*
 * Combines a third-party identity, a TYPE_ code and an id, with the same registration fields as
 * RegistRequestParam: captcha, phone, password, real name and the city, depart and shop ids. The
 * class does not extend RegistRequestParam, so the two share no code and change separately. Each
 * field is a string, null until set, and no setter validates it.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

public class ThirdAccountRegistRequestParam implements Serializable{
	//类型0-qq；1-微信
	public static final  String TYPE_QQ="0";
	public static final  String TYPE_WEIXIN="1";
	private static final long serialVersionUID = 8105137741079733951L;
	/**
	 * Any string is accepted; compare it with equals against TYPE_QQ or TYPE_WEIXIN.
	 */
	private String type;
	private String thirdId;
	private String captcha;
	private String phone;//手机号
	private String pwd;//密码
	private String cityId;
	private String realname;
	private String departId;
	private String shopId;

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

	public String getCaptcha() {
		return captcha;
	}

	public String getShopId() {
		return shopId;
	}

	public String getDepartId() {
		return departId;
	}

	public String getRealname() {
		return realname;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setDepartId(String departId) {
		this.departId = departId;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
