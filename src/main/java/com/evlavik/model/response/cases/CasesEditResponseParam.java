/*
 * Holds the reward figures from a case edit: total integral, experience value, and an honour value
 * object defined in the courseComment package.
 */
package com.evlavik.model.response.cases;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;

/**
 * 返回的对象
 */
public class CasesEditResponseParam implements Serializable {

	private static final long serialVersionUID = -1583252480087863396L;
	/**
	 * The doubles default to 0.0 when unset, so an unset value cannot be told apart from a real
	 * zero.
	 */
	private double integral;//总积分
	private double empiricValue;//经验值
	/**
	 * Object reference that stays null until setHonorVal is called.
	 */
	private HonorValResponseParam honorVal;//荣誉值
	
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
