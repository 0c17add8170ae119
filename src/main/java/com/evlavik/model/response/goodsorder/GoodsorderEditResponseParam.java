/*
 * Holds one HonorValResponseParam as the result of an order edit. The reference is stored and
 * returned as is, and is null if never set.
 */
package com.evlavik.model.response.goodsorder;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;

public class GoodsorderEditResponseParam implements Serializable {

	
	private static final long serialVersionUID = -1583252480087863396L;
	
	private HonorValResponseParam honorVal;//头衔
	
	public HonorValResponseParam getHonorVal() {
		return honorVal;
	}
	public void setHonorVal(HonorValResponseParam honorVal) {
		this.honorVal = honorVal;
	}
	
}
