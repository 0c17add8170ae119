/*
 * Envelope that extends ResponseBaseObject and holds one SyhRequireConfirmResponseParam in data.
 * It uses the same fixed serialVersionUID as the other envelopes in this package.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class SyhRequireConfirmResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private SyhRequireConfirmResponseParam data;

	public SyhRequireConfirmResponseParam getData() {
		return data;
	}

	public void setData(SyhRequireConfirmResponseParam data) {
		this.data = data;
	}
}
