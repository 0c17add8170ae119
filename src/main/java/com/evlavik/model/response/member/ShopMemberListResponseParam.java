/*
 * Describes one teacher in a shop's member list: id, avatar, rank name, real name and review text.
 * Every field is a String that is stored and returned as given, and is null when unset.
 */
package com.evlavik.model.response.member;

import java.io.Serializable;

public class ShopMemberListResponseParam implements Serializable {

	private static final long serialVersionUID = -1583252480087863396L;
	private String memberId;//老师Id
	private String imgurl;//老师头像
	/**
	 * The rank is kept as display text rather than a code, so nothing here orders or compares
	 * ranks.
	 */
	private String shopTypeName;//老师段位
	private String realname;//老师姓名
	private String info;//老师讲评

	public String getMemberId() {
		return memberId;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getShopTypeName() {
		return shopTypeName;
	}

	public String getRealname() {
		return realname;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setShopTypeName(String shopTypeName) {
		this.shopTypeName = shopTypeName;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
