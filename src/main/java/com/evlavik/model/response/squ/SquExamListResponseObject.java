/*
 * Response wrapper that carries a single SquExamListResponseParam, not a list, as data with the
 * ResponseBaseObject fields.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 查询试题列表返回对象
 * 
 *
 */
public class SquExamListResponseObject extends ResponseBaseObject  implements Serializable{
	private static final long serialVersionUID = -8588966242283788946L;
	
	private SquExamListResponseParam data;

	/**
	 * Null until setData stores a value.
	 */
	public SquExamListResponseParam getData() {
		return data;
	}

	public void setData(SquExamListResponseParam data) {
		this.data = data;
	}

}
