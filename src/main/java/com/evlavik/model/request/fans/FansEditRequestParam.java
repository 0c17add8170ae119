/*
 * Payload for following or unfollowing a member: the target member id and a type string whose two
 * known values are given as constants.
 */
package com.evlavik.model.request.fans;

import java.io.Serializable;

/**
 * 用户关注或取消请求对象
 */
public class FansEditRequestParam implements Serializable {

    /**
     * The type codes are strings, not an enum; nothing in this class checks type against them, so
     * any other string or null is stored unchanged.
     */
    public static final String TYPE_ADD ="0";//关注
    public static final String TYPE_REMOVE ="1";//取消关注

	private static final long serialVersionUID = 8105137741079733951L;

	private String memberId;//(取消关注和关注的人）
	
	private String type;//0 关注 1取消关注
	
	public String getMemberId() {
		return memberId;
	}



	public String getType() {
		return type;
	}



	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}



	public void setType(String type) {
		this.type = type;
	}



	

}
