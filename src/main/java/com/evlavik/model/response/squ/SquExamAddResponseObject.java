/*
 * Response wrapper that carries one SquExamAddResponseParam as data with the ResponseBaseObject
 * fields.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 添加答案返回的对象
 * 
 * 
 */
public class SquExamAddResponseObject extends ResponseBaseObject  implements Serializable{
	private static final long serialVersionUID = -8588966242283788946L;
	
	private SquExamAddResponseParam data;

	/**
	 * Null until a result is set.
	 */
	public SquExamAddResponseParam getData() {
		return data;
	}

	public void setData(SquExamAddResponseParam data) {
		this.data = data;
	}



}
