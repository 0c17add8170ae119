/*
 * Serializable result of adding an article: integral and empiricValue amounts as doubles plus an
 * HonorValResponseParam, each stored and read through plain accessors.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;

public class SquAddArticleResponseParam implements Serializable {
	
	private static final long serialVersionUID = -1583252480087863396L;
	/**
	 * Both double fields default to 0.0, so an unset amount reads as zero rather than absent.
	 */
	private double integral;//增加积分	
	private double empiricValue;//增加经验值
	private HonorValResponseParam honorVal;//荣誉信息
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
