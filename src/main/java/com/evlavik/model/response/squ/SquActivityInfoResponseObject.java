/*
 * Response wrapper that carries one SquActivityInfoResponseParam as data next to the
 * ResponseBaseObject fields.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class SquActivityInfoResponseObject extends ResponseBaseObject  implements Serializable{
	private static final long serialVersionUID = -8588966242283788946L;
	private SquActivityInfoResponseParam data;
	/**
	 * Null until setData stores a value.
	 */
	public SquActivityInfoResponseParam getData() {
		return data;
	}
	public void setData(SquActivityInfoResponseParam data) {
		this.data = data;
	}
	

	

}
