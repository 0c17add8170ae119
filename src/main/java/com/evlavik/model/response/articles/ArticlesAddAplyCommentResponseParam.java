/*
 * Payload with two double figures, integral and empiricValue, and a HonorValResponseParam; its
 * fields match those of ArticlesAddCommentResponseParam and ArticlesAddResponseParam.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;

public class ArticlesAddAplyCommentResponseParam implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive doubles default to 0.0 when never set, so an unset value cannot be told apart from
	 * a real zero.
	 */
	private double integral;
	private double empiricValue;
	private HonorValResponseParam honorVal;
	public double getIntegral() {
		return integral;
	}
	public void setIntegral(double integral) {
		this.integral = integral;
	}
	public double getEmpiricValue() {
		return empiricValue;
	}
	public void setEmpiricValue(double empiricValue) {
		this.empiricValue = empiricValue;
	}
	public HonorValResponseParam getHonorVal() {
		return honorVal;
	}
	public void setHonorVal(HonorValResponseParam honorVal) {
		this.honorVal = honorVal;
	}
	
	

}
