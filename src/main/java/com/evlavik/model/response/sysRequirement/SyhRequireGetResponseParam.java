/*
 * Reward payload for SyhRequireGetResponseObject: points and experience as doubles, plus an
 * HonorValResponseParam. Its fields match SyhRequireApplyConfirmResponseParam one for one, but the
 * two types are unrelated in Java, so one cannot be assigned to the other. Unset doubles read 0.0
 * and honorVal reads null.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;

public class SyhRequireGetResponseParam implements Serializable {

	
	private static final long serialVersionUID=-1583252480087863396L;
	
	/**
	 * 积分
	 */
	private double integral; 
	/** 
	 * 经验值
	 */
	private double empiricValue;  
	/**
	 * 领取大红包汇总金额与次数
	 */
	private HonorValResponseParam honorVal;


	/**
	 * 积分
	 */
	public double getIntegral() {
		return integral;
	}
	/**
	 * 积分
	 */
	public void setIntegral(double integral) {
		this.integral = integral;
	}
	/**
	 * 经验值
	 */
	public double getEmpiricValue() {
		return empiricValue;
	}
	/**
	 * 经验值
	 */
	public void setEmpiricValue(double empiricValue) {
		this.empiricValue = empiricValue;
	}
	
	/**
	 * 领取大红包汇总金额与次数
	 */
	public HonorValResponseParam getHonorVal() {
		return honorVal;
	}
	/**
	 * 领取大红包汇总金额与次数
	 */
	public void setHonorVal(HonorValResponseParam honorVal) {
		this.honorVal = honorVal;
	}
	
}
