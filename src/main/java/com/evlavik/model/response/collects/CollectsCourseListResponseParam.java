/*
 * Holds one collected course entry: a name, a record id, an image string and three int values,
 * each with a plain getter and setter. No setter checks its input, so studyRate, studentNum and
 * integral accept any int, negatives included, and read as 0 until set.
 */
package com.evlavik.model.response.collects;

import java.io.Serializable;

public class CollectsCourseListResponseParam implements Serializable {

	private static final long serialVersionUID = -1583252480087863396L;
	private String name;
	private String recordId;
	private String imgurl;
	private int studyRate;
	private int studentNum;
	private int integral;

	public String getName() {
		return name;
	}
	public String getRecordId() {
		return recordId;
	}
	public String getImgurl() {
		return imgurl;
	}
	public int getStudyRate() {
		return studyRate;
	}
	public int getStudentNum() {
		return studentNum;
	}
	public int getIntegral() {
		return integral;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public void setStudyRate(int studyRate) {
		this.studyRate = studyRate;
	}
	public void setStudentNum(int studentNum) {
		this.studentNum = studentNum;
	}
	public void setIntegral(int integral) {
		this.integral = integral;
	}
}
