/*
 * Wraps one UserInfoResponseParam as the data of a member info response built on
 * ResponseBaseObject. The reference is stored and returned unchanged, and is null until set.
 */
package com.evlavik.model.response.member;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class MemberInfoResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 4345585286422961693L;
	private UserInfoResponseParam data;
	public UserInfoResponseParam getData() {
		return data;
	}

	public void setData(UserInfoResponseParam data) {
		this.data = data;
	}

	
	
	

}
