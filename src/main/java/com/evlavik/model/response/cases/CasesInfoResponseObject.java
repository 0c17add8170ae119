/*
 * Envelope for a case's details: the inherited error code and message, plus one
 * CasesInfoResponseParam payload in data.
 */
package com.evlavik.model.response.cases;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 详情返回的对象
 */
public class CasesInfoResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Null until setData is called. Handle it before reading the details.
	 */
	private CasesInfoResponseParam data;

	public CasesInfoResponseParam getData() {
		return data;
	}

	public void setData(CasesInfoResponseParam data) {
		this.data = data;
	}
	
}
