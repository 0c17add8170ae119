/*
 * Request wrapper holding a SyhRequireCommentRequestParam over the shared request base type;
 * getParam returns null until setParam is called.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class SyhRequireCommentRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	private SyhRequireCommentRequestParam param;
	
	public SyhRequireCommentRequestParam getParam() {
		return param;
	}
	public void setParam(SyhRequireCommentRequestParam param) {
		this.param = param;
	}


}
