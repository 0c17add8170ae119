/*
 * Envelope that extends ResponseBaseObject; its data is one SyhRequireGetResponseParam holding
 * points, experience and honorVal. data is null until setData runs.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class SyhRequireGetResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private SyhRequireGetResponseParam data;

	public SyhRequireGetResponseParam getData() {
		return data;
	}

	public void setData(SyhRequireGetResponseParam data) {
		this.data = data;
	}
}
