/*
 * Wraps a CaselabelListRequestParam payload on a RequestBaseObject, and getParam returns whatever
 * setParam last stored, or null.
 */
package com.evlavik.model.request.caselabel;

import com.evlavik.model.request.base.RequestBaseObject;

public class CaselabelListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 1L;
	private CaselabelListRequestParam param;
	public CaselabelListRequestParam getParam() {
		return param;
	}

	public void setParam(CaselabelListRequestParam param) {
		this.param = param;
	}

}
