/*
 * Wraps one MemberNumResponseParam, the set of counters, as the data of a ResponseBaseObject. The
 * reference is stored and returned unchanged.
 */
package com.evlavik.model.response.member;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class MemberNumResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 4345585286422961693L;
	private MemberNumResponseParam data;
	
	public MemberNumResponseParam getData() {
		return data;
	}

	public void setData(MemberNumResponseParam data) {
		this.data = data;
	}
	
	

}
