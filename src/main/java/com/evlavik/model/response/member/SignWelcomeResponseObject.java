/*
 * Wraps one SignWelcomeResponseParam as the data of a ResponseBaseObject. The getter returns the
 * stored reference, which is null until setData is called.
 */
package com.evlavik.model.response.member;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class SignWelcomeResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 4345585286422961693L;
	private SignWelcomeResponseParam data;
	public SignWelcomeResponseParam getData() {
		return data;
	}

	public void setData(SignWelcomeResponseParam data) {
		this.data = data;
	}

	
	
	

}
