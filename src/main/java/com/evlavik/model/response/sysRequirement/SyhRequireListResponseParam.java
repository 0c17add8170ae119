/*
 * One row of the requirement list: title, price, publish date as text, number of responses,
 * description, id, deadline as a number, labels, software, style and area names, plus spaceNum and
 * memberid. It shares several field names with SyhRequireInfoResponseParam, but its deadline is a
 * long rather than a String. All values pass straight through setters with no checks. Unset
 * numbers read 0 and the rest read null.
 */
package com.evlavik.model.response.sysRequirement;

import java.io.Serializable;
import java.util.List;

public class SyhRequireListResponseParam implements Serializable {


	private static final long serialVersionUID=-1583252480087863396L;

	/** 
	 * 标题
	 */
	private String title; 
	/** 
	 * 价格
	 */
	private double price; 
	/** 
	 * 发布日期
	 */
	private String createdateStr;
	/** 
	 * 应答人数
	 */
	private int joinNum;
	/** 
	 * 需求描述
	 */
	private String info; 
	/** 
	 * 需求id
	 */
	private String recordId; 
	/** 
	 * 交稿日期
	 */
	private long outImgDateNum; 
	/** 
	 * 标签
	 */
	private List<RequireLabelParam> spaceList; 
	/** 
	 * 软件名称
	 */
	private String softName; 
	/** 
	 * 空间类型
	 */
	private String stylename; 
	/** 
	 * 添加区域类型
	 */
	private String areatypename; 
	/**
	 * spaceNum and memberid have no field notes. spaceNum is stored apart from spaceList and is
	 * not derived from its size, so the two can disagree unless they are set together.
	 */
	private int spaceNum;
	private String memberid;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	/**
	 * createdateStr is preformatted text, unlike the Date used for createdate in
	 * StatusResponseParam.
	 */
	public String getCreatedateStr() {
		return createdateStr;
	}
	public void setCreatedateStr(String createdateStr) {
		this.createdateStr = createdateStr;
	}
	public int getJoinNum() {
		return joinNum;
	}
	public void setJoinNum(int joinNum) {
		this.joinNum = joinNum;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	/**
	 * outImgDateNum holds the deadline as a long, and this class does not fix its unit.
	 */
	public long getOutImgDateNum() {
		return outImgDateNum;
	}
	public void setOutImgDateNum(long outImgDateNum) {
		this.outImgDateNum = outImgDateNum;
	}
	public List<RequireLabelParam> getSpaceList() {
		return spaceList;
	}
	public void setSpaceList(List<RequireLabelParam> spaceList) {
		this.spaceList = spaceList;
	}
	public String getSoftName() {
		return softName;
	}
	public void setSoftName(String softName) {
		this.softName = softName;
	}
	public String getAreatypename() {
		return areatypename;
	}
	public void setAreatypename(String areatypename) {
		this.areatypename = areatypename;
	}
	public String getStylename() {
		return stylename;
	}
	public void setStylename(String stylename) {
		this.stylename = stylename;
	}
	public int getSpaceNum() {
		return spaceNum;
	}
	public void setSpaceNum(int spaceNum) {
		this.spaceNum = spaceNum;
	}
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	
}
