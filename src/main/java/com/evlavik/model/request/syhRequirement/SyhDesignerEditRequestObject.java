/*
 * Request wrapper holding the designer-edit inputs as a SyhDesignerEditRequestParam, layered on
 * the shared request base type.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.base.RequestBaseObject;

public class SyhDesignerEditRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	private SyhDesignerEditRequestParam param;
	public SyhDesignerEditRequestParam getParam() {
		return param;
	}
	public void setParam(SyhDesignerEditRequestParam param) {
		this.param = param;
	}

	

}
