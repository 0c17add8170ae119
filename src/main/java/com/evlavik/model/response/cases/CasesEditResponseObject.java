/*
 * Envelope for the result of a case edit: the inherited error code and message, plus one
 * CasesEditResponseParam payload in data.
 */
package com.evlavik.model.response.cases;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 返回的对象
 */
public class CasesEditResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Null until set. A response carrying only an error has no payload here.
	 */
	private CasesEditResponseParam data;

	public CasesEditResponseParam getData() {
		return data;
	}

	public void setData(CasesEditResponseParam data) {
		this.data = data;
	}

	
	
}
