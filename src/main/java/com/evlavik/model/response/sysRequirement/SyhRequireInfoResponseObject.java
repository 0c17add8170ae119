/*
 * Envelope that extends ResponseBaseObject and holds one SyhRequireInfoResponseParam in data. That
 * payload is the detail of a single requirement, with its progress and file lists.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class SyhRequireInfoResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private SyhRequireInfoResponseParam data;
	public SyhRequireInfoResponseParam getData() {
		return data;
	}
	public void setData(SyhRequireInfoResponseParam data) {
		this.data = data;
	}
	

}
