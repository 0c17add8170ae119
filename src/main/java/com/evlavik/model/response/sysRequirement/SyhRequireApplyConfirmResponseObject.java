/*
 * Envelope that extends ResponseBaseObject and returns one SyhRequireApplyConfirmResponseParam as
 * data. That payload holds points, experience and an HonorValResponseParam. data is null until
 * setData is called.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class SyhRequireApplyConfirmResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private SyhRequireApplyConfirmResponseParam data;

	public SyhRequireApplyConfirmResponseParam getData() {
		return data;
	}

	public void setData(SyhRequireApplyConfirmResponseParam data) {
		this.data = data;
	}
}
