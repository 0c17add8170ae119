/*
 * Envelope that extends ResponseBaseObject; its data is a list of JoinListResponseParam entries.
 * setData stores the list reference as given, not a copy, and data stays null until it is set.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 应答列表
 */
public class JoinListResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private List<JoinListResponseParam> data;
	public List<JoinListResponseParam> getData() {
		return data;
	}
	public void setData(List<JoinListResponseParam> data) {
		this.data = data;
	}
	
	
}
