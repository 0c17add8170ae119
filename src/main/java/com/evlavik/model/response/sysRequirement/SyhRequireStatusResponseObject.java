/*
 * Envelope that extends ResponseBaseObject and holds one SyhRequireStatusResponseParam in data.
 * data is null until setData is called, and setData keeps the reference it is given.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 需求进度响应体
 *
 */
public class SyhRequireStatusResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private SyhRequireStatusResponseParam data;
	public SyhRequireStatusResponseParam getData() {
		return data;
	}
	public void setData(SyhRequireStatusResponseParam data) {
		this.data = data;
	}
	
	
}
