/*
 * Envelope that extends ResponseBaseObject; its data holds a list of
 * SyhCommentLabelListResponseParam items. Unlike the designer and requirement list envelopes, it
 * carries no totalCount or firstQueryTime.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 评论标签列表
 */
public class SyhCommentLabelListResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private List<SyhCommentLabelListResponseParam> data;
	public List<SyhCommentLabelListResponseParam> getData() {
		return data;
	}
	public void setData(List<SyhCommentLabelListResponseParam> data) {
		this.data = data;
	}
}
