/*
 * Envelope that extends ResponseBaseObject; its data is a list of SyhRequireNewsListResponseParam
 * items. Unlike the paged list envelopes in this package, it has no totalCount or firstQueryTime
 * fields.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表
 */
public class SyhRequireNewsListResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private List<SyhRequireNewsListResponseParam> data;
	public List<SyhRequireNewsListResponseParam> getData() {
		return data;
	}
	public void setData(List<SyhRequireNewsListResponseParam> data) {
		this.data = data;
	}
	
}
