/*
 * Serializable bean holding one teacher's detail for a response. It has text fields for the name,
 * record id, image and background image locations, industry, summary, details and department, plus
 * two int counters and a focus flag. Only plain getters and setters exist; nothing is validated or
 * derived.
 */
package com.evlavik.model.response.teachers;

import java.io.Serializable;

/**
 * 特智详情
 */
public class TeacherInfoResponseParam implements Serializable{
	/**
	 * 序列化
	 */
	private static final long serialVersionUID = -1583252480087863396L;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 编号
	 */
	private String recordId;
	
	/**
	 * 头像url
	 */
	private String imgurl;
	
	/**
	 * 行业
	 */
	private String industry;
	/**
	 * 简介
	 */
	private String info;
	/**
	 * 详细
	 */
	private String details;
	/**
	 * 部门
	 */
	private String depart;
	
	/**
	 * 背景图
	 */
	private String imgurlBack;
	
	/**
	 * 课程数
	 */
	private int courseNum;
	
	/**
	 * 粉丝数
	 */
	private int fansNum;
	/**
	 * 是否关注
	 */
	private String isFocus;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getDepart() {
		return depart;
	}

	public void setDepart(String depart) {
		this.depart = depart;
	}

	public String getImgurlBack() {
		return imgurlBack;
	}

	public void setImgurlBack(String imgurlBack) {
		this.imgurlBack = imgurlBack;
	}

	/**
	 * Course and fan counts are primitive ints, so an unset count reads as 0 rather than null, and
	 * a missing value cannot be told apart from a real zero.
	 */
	public int getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
	}

	public int getFansNum() {
		return fansNum;
	}

	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}

	/**
	 * The focus flag is a String, not a boolean; callers must compare its text, and it is null
	 * until set.
	 */
	public String getIsFocus() {
		return isFocus;
	}

	public void setIsFocus(String isFocus) {
		this.isFocus = isFocus;
	}
	
	
	
}
