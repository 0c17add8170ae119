/*
 * Serializable result holding only an HonorValResponseParam, stored and returned as the same
 * reference.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;

/**
 * 装修项目质量自检表传递参数
 *
 */
public class SquAddMeasureResultResponseParam implements Serializable {
	
	
	/**
	 * Keep this id fixed so that serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

	private HonorValResponseParam honorVal;// 荣誉模型

	public HonorValResponseParam getHonorVal() {
		return honorVal;
	}

	public void setHonorVal(HonorValResponseParam honorVal) {
		this.honorVal = honorVal;
	}
	
}
