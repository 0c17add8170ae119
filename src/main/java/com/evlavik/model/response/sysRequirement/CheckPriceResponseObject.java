/*
 * Envelope that extends ResponseBaseObject and carries one CheckPriceResponseParam as data. data
 * is null until setData is called, so readers must handle its absence.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class CheckPriceResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private CheckPriceResponseParam data;
	public CheckPriceResponseParam getData() {
		return data;
	}
	public void setData(CheckPriceResponseParam data) {
		this.data = data;
	}
	

}
