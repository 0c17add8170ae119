/*
 * Response wrapper that carries one SquGrabOrderResponseParam as data with the ResponseBaseObject
 * fields.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 项目主理人自主接单传递参数
 * 
 *
 */
public class SquGrabOrderResponseObject extends ResponseBaseObject  implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private SquGrabOrderResponseParam data;

	/**
	 * Returns null if setData was never called.
	 */
	public SquGrabOrderResponseParam getData() {
		return data;
	}

	public void setData(SquGrabOrderResponseParam data) {
		this.data = data;
	}
}
