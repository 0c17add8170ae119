/*
 * Envelope for a case-label list: the inherited error code and message, plus
 * CaselabelListResponseParam entries in data.
 */
package com.evlavik.model.response.caselabel;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 返回的对象
 */
public class CaselabelListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Null until setData is called. Check it before iterating, even when no error code is set.
	 */
	private List<CaselabelListResponseParam> data;

	public List<CaselabelListResponseParam> getData() {
		return data;
	}

	public void setData(List<CaselabelListResponseParam> data) {
		this.data = data;
	}
}
