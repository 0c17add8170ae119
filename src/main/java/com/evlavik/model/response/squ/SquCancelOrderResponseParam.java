/*
 * Serializable result that holds only an HonorValResponseParam reference.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;

/**
 * 取消接单传递参数
 * 
 *
 */
public class SquCancelOrderResponseParam implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private HonorValResponseParam honorVal;//荣誉信息

	/**
	 * Returns the stored reference, or null if setHonorVal was never called.
	 */
	public HonorValResponseParam getHonorVal() {
		return honorVal;
	}

	public void setHonorVal(HonorValResponseParam honorVal) {
		this.honorVal = honorVal;
	}
	
}
