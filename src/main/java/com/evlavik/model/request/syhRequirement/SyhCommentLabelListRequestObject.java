/*
 * Request wrapper that carries a SyhCommentLabelListRequestParam on the shared request base type;
 * no pagination field is attached here.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class SyhCommentLabelListRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	private SyhCommentLabelListRequestParam param;

	public SyhCommentLabelListRequestParam getParam() {
		return param;
	}

	public void setParam(SyhCommentLabelListRequestParam param) {
		this.param = param;
	}
	
}
