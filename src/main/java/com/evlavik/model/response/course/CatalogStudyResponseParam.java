/*
 * Carries a status string, two double values named integral and empiricValue, and a nested
 * HonorValResponseParam, with plain accessors and three public string constants for the status.
 */
package com.evlavik.model.response.course;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;

public class CatalogStudyResponseParam implements Serializable {

	private static final long serialVersionUID = -1583252480087863396L;
	
	/**
	 * The status codes are strings, not ints, so a comparison must use equals rather than ==;
	 * setStatus accepts any string and does not check it against these constants.
	 */
	public static final String STATUS_STUDY_NO="0";//未开始
	public static final String STATUS_STUDY_END="1";//已学习  没有考试 或者 需要自由考试
	public static final String STATUS_STUDY_ALREALDY_END="2";//已学习并且学习结束（未要求考试或考试完毕）
	
	private String status;
	  private double integral;
	  private double empiricValue;
	  private HonorValResponseParam honorVal;
	  
	  public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		/**
		 * Reports only status; integral, empiricValue and honorVal are left out of the text.
		 */
		@Override
		public String toString() {
			return "CatalogStudyResponseParam [status=" + status + "]";
		}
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
