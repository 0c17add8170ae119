/*
 * Describes one shop: its name, intro, member count, logo, city, and two flags for the current
 * user. One flag tells whether the user manages the shop, the other whether the user may view its
 * reports. All fields are stored and returned as given.
 */
package com.evlavik.model.response.member;

import java.io.Serializable;

public class ShopInfoResponseParam implements Serializable {
	
	private static final long serialVersionUID = -6070509963794231490L;
	private String nickname;//道馆名称
	private String info;//简介
	private int memberNum;//人数
	private String imgurl;//馆标
	private String cityName;//所属城市
	/**
	 * Compare it with RecordInfoResponseParam.ISMANAGER_YES using equals, not ==, since the value
	 * is an arbitrary String. Any other text, or null, matches neither code.
	 */
	private String isManager;//当前用户是否对应道馆的馆长（1是 0否）
	private String islookReport;//当前登陆用户是否可查看本道馆的报告（1是 0否）

	public String getNickname() {
		return nickname;
	}

	public String getInfo() {
		return info;
	}

	public int getMemberNum() {
		return memberNum;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getCityName() {
		return cityName;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMemberNum(int memberNum) {
		this.memberNum = memberNum;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getIsManager() {
		return isManager;
	}

	public void setIsManager(String isManager) {
		this.isManager = isManager;
	}

	public String getIslookReport() {
		return islookReport;
	}

	public void setIslookReport(String islookReport) {
		this.islookReport = islookReport;
	}
}
