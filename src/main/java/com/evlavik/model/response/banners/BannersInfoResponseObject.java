/*
 * Envelope for a single banner's details: the inherited error code and message, plus one
 * BannersInfoResponseParam payload in data.
 */
package com.evlavik.model.response.banners;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * Banners详情返回的对象
 */
public class BannersInfoResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Null until setData is called. Readers should handle a response that carries only error
	 * fields.
	 */
	private BannersInfoResponseParam data;

	public BannersInfoResponseParam getData() {
		return data;
	}

	public void setData(BannersInfoResponseParam data) {
		this.data = data;
	}
	
}
