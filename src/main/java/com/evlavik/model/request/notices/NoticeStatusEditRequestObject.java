/*
 * Wraps the input for marking a notice as read by adding one NoticeStatusEditRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.notices;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 	设置已读用户接口参数实体
 */

public class NoticeStatusEditRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until set; no default payload is built.
	 */
	private NoticeStatusEditRequestParam param;

	public NoticeStatusEditRequestParam getParam() {
		return param;
	}

	public void setParam(NoticeStatusEditRequestParam param) {
		this.param = param;
	}
}
