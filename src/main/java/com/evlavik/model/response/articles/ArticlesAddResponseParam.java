/*
 * Carries integral, empiricValue and honorVal, field for field like
 * ArticlesAddCommentResponseParam and ArticlesAddAplyCommentResponseParam.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;

public class ArticlesAddResponseParam implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Both doubles read 0.0 until set, and a double keeps fractional amounts such as 2.5 that an
	 * int field would drop.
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
