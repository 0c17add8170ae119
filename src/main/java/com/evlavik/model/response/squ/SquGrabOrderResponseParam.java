/*
 * Serializable result that holds only an HonorValResponseParam reference, stored and returned as
 * given.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;

/**
 * 自主接单返回参数
 * 
 *
 */
public class SquGrabOrderResponseParam implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setHonorVal is called.
	 */
	private HonorValResponseParam honorVal;

	public HonorValResponseParam getHonorVal() {
		return honorVal;
	}

	public void setHonorVal(HonorValResponseParam honorVal) {
		this.honorVal = honorVal;
	}
	
	
}
