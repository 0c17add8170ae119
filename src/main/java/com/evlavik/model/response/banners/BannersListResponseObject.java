/*
 * Envelope for a banner list: the inherited error code and message, plus a list of
 * BannersListResponseParam entries in data.
 */
package com.evlavik.model.response.banners;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 列表返回的对象
 */
public class BannersListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Kept by reference. A caller that edits the returned list changes this response too.
	 */
	private List<BannersListResponseParam> data;

	public List<BannersListResponseParam> getData() {
		return data;
	}

	public void setData(List<BannersListResponseParam> data) {
		this.data = data;
	}

}
