/*
 * Wraps a notice-detail query by adding one NoticesInfoRequestParam to RequestBaseObject.
 */
package com.evlavik.model.request.notices;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	通知详情输入参数实体
 */

public class NoticesInfoRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setParam is called, because no default instance is created.
	 */
	private NoticesInfoRequestParam param;


	public NoticesInfoRequestParam getParam() {
		return param;
	}

	public void setParam(NoticesInfoRequestParam param) {
		this.param = param;
	}
}
