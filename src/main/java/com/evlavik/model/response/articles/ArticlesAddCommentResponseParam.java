/*
 * Holds integral and empiricValue as doubles plus a HonorValResponseParam, the same three fields
 * as ArticlesAddAplyCommentResponseParam and ArticlesAddResponseParam.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;

public class ArticlesAddCommentResponseParam implements Serializable{

	private static final long serialVersionUID = 1L;
	private double integral;
	private double empiricValue;
	/**
	 * Unlike the two doubles, this reference stays null when unset, so readers check it before
	 * use.
	 */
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
