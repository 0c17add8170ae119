/*
 * Carries registration input: captcha, phone, password, real name, and the city, depart and shop
 * ids. Each field is a string stored as given and null until set, and no setter validates or
 * trims.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

/**
 *  注册参数
 */
public class RegistRequestParam  implements Serializable{

	private static final long serialVersionUID = 8105137741079733951L;

	private String captcha;
	private String phone;
	private String pwd;//密码
	/**
	 * The ids are plain strings here; nothing in this class checks their format or that they
	 * exist.
	 */
	private String cityId;
	private String realname;
	private String departId;
	private String shopId;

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
