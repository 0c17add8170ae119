/*
 * Names which member-related item to count, using the string codes defined as constants here.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

public class MemberNumRequestParam implements Serializable{
	//类型0-购物车；1-消息；2-订单；3-优惠券；4-我的优惠券
	public static final  String TYPE_SHOPCART="0";
	public static final  String TYPE_NOTICE="1";
	public static final  String TYPE_ORDER="2";
	public static final  String TYPE_COUPON="3";
	public static final  String TYPE_MY_COUPON="4";
	private static final long serialVersionUID = -7948351034311142367L;
	/**
	 * A free string: nothing here limits it to the TYPE_ constants, so compare it with equals
	 * against them.
	 */
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
