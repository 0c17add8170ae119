/*
 * One row of the designer list: display name, city, ids, accepted design types, image address,
 * completed count, score and a list of works. The primitive doneNum and score read 0 when unset,
 * while the String and list fields read null. So a zero score cannot be told from a missing one.
 */
package com.evlavik.model.response.sysRequirement;

import java.io.Serializable;
import java.util.List;

public class SyhDesignerListResponseParam implements Serializable {


	private static final long serialVersionUID=-1583252480087863396L;

	/** 
	 * 姓名
	 */
	private String name; 
	
	/** 
	 * 所在市
	 */
	private String cityName; 
	
	/** 
	 * 设计师id
	 */
	private String recordId;
	
	/** 
	 * 可接设计类型
	 */
	private String goodat; 
	/**
	 * designId has no description here and is a field separate from recordId. Its getter and
	 * setter sit at the end of the class.
	 */
	private String designId; 
	
	/** 
	 * 设计师图片地址
	 */
	private String imgurl; 
	
	/** 
	 * 已完成数量
	 */
	private int doneNum; 
	
	/** 
	 * 评分
	 */
	private double score; 
	
	/** 
	 * 所接单作品图片
	 */
	private List<CaseResponseParam> caseList;

	
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getGoodat() {
		return goodat;
	}

	public void setGoodat(String goodat) {
		this.goodat = goodat;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public int getDoneNum() {
		return doneNum;
	}

	public void setDoneNum(int doneNum) {
		this.doneNum = doneNum;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this object.
	 */
	public List<CaseResponseParam> getCaseList() {
		return caseList;
	}

	public void setCaseList(List<CaseResponseParam> caseList) {
		this.caseList = caseList;
	}

	public String getDesignId() {
		return designId;
	}

	public void setDesignId(String designId) {
		this.designId = designId;
	}
}
