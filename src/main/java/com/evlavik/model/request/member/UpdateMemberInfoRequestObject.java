/*
 * Wraps member profile update parameters in the shared request base; param is null until setParam
 * is called.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

public class UpdateMemberInfoRequestObject  extends RequestBaseObject {
	private static final long serialVersionUID = 7457383911066466009L;
	private UpdateMemberInfoRequestParam param;

	public UpdateMemberInfoRequestParam getParam() {
		return param;
	}

	public void setParam(UpdateMemberInfoRequestParam param) {
		this.param = param;
	}
}
