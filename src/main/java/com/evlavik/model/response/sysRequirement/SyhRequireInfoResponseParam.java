/*
 * Detail of one requirement for display: title, name, poster, price and tender terms, city, codes,
 * labels, free-text fields, share link, limits, status, a progress list of StatusResponseParam
 * entries and a file list. Fields are filled only through setters, with no checks, so each holds
 * exactly what the caller set. Unset Strings and lists are null and numbers are 0. The file list
 * reuses FileRequestParam from the request package.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.request.syhRequirement.FileRequestParam;

import java.io.Serializable;
import java.util.List;

public class SyhRequireInfoResponseParam implements Serializable {


	/**
	 * Fixed id for Java serialization, shared by the other Param classes in this package. It must
	 * stay unchanged for data serialized earlier to still read.
	 */
	private static final long serialVersionUID=-1583252480087863396L;

	/** 
	 * 标题
	 */
	private String title; 
	/** 
	 * 需求名称
	 */
	private String name; 

	/** 
	 * 用户名
	 */
	private String memberName; 
	/** 
	 * 价格
	 */
	private double price; 

	/** 
	 * 交稿日期
	 */
	private String outImgDate; 
	/** 
	 * 选中的接单人id
	 */
	private String jiedanMemId; 
	/** 
	 * 竞标价格
	 */
	private double tenderPrice; 
	/** 
	 * 竞标日期
	 */
	private String tenderDate; 
	/** 
	 * 所在市
	 */
	private String cityName; 
	
	/** 
	 * 用户图片地址
	 */
	private String imgurl; 
	
	/** 
	 * 需求id
	 */
	private String recordId; 
	/** 
	 * 需求描述
	 */
	private String info; 
	

	/**
	 * 电话 --只有选单人选中时才返回
	 */
	private String linkPhone;
	
	/** 
	 * 需求编号
	 */
	private String requireCode; 
	/** 
	 * 软件名称
	 */
	private String softName; 
	
	/** 
	 * 标签
	 */
	private List<RequireLabelParam> spaceList; 
	/** 
	 * 空间类型
	 */
	private String stylename; 
	
	/** 
	 * 是否已经参与评论了
	 */
	private String iscomment; 
	
	/** 
	 * 添加区域类型
	 */
	private String areatypename; 
	
	/** 
	 * 补充说明
	 */
	private String supplyInfo; 
	
	/** 
	 * 分享连接
	 */
	private String shareLink;
	
	/** 
	 * 限制接单人数
	 */
	private int limitNum; 
	
	/** 
	 * 已接单人数
	 */
	private int lessNum; 
	
	/** 
	 * 状态
	 */
	private String status; 
	/** 
	 * 当前发单状态下的用户id
	 */
	private String memberId; 
	/** 
	 * 进度列表
	 */
	private List<StatusResponseParam> statusList; 
	
	/** 
	 * 额外文件列表--进度列表里的无关下载暂时
	 */
	private List<FileRequestParam> fileList; 

	/**
	 * 发单方类型 1用户 2设计师
	 */
	private String memberType;
	/** 
	 * 撤单时间
	 */
	private long cancelTime;

	/**
	 * 文件review ,多个链接用逗号分隔
	 */
	private String checkImg;

	/**
	 * 对单详情
	 */
	private String checkinfo;
	/**
	 * The getter does not enforce the field note's rule. Whether the phone is present depends only
	 * on the code that calls setLinkPhone.
	 */
	public String getLinkPhone() {
		return linkPhone;
	}
	public void setLinkPhone(String linkPhone) {
		this.linkPhone = linkPhone;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * price and tenderPrice are doubles, so amounts like 0.1 are stored inexactly, and unset
	 * values read 0.0.
	 */
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	/**
	 * outImgDate is a String here, while the list row SyhRequireListResponseParam holds its
	 * deadline as a long outImgDateNum.
	 */
	public String getOutImgDate() {
		return outImgDate;
	}
	public void setOutImgDate(String outImgDate) {
		this.outImgDate = outImgDate;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public String getRequireCode() {
		return requireCode;
	}
	public void setRequireCode(String requireCode) {
		this.requireCode = requireCode;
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
	public String getSupplyInfo() {
		return supplyInfo;
	}
	public void setSupplyInfo(String supplyInfo) {
		this.supplyInfo = supplyInfo;
	}
	public String getShareLink() {
		return shareLink;
	}
	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}
	/**
	 * limitNum and lessNum are independent ints, and nothing checks that one stays within the
	 * other. For example, a limit of 3 with 2 taken leaves 1 place.
	 */
	public int getLimitNum() {
		return limitNum;
	}
	public void setLimitNum(int limitNum) {
		this.limitNum = limitNum;
	}
	public int getLessNum() {
		return lessNum;
	}
	public void setLessNum(int lessNum) {
		this.lessNum = lessNum;
	}
	/**
	 * status is a free String, and this class defines none of its codes.
	 */
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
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
	public List<RequireLabelParam> getSpaceList() {
		return spaceList;
	}
	public void setSpaceList(List<RequireLabelParam> spaceList) {
		this.spaceList = spaceList;
	}
	/**
	 * Progress entries are kept in the order they were set. Each entry carries its own type code
	 * and countdown fields.
	 */
	public List<StatusResponseParam> getStatusList() {
		return statusList;
	}
	public void setStatusList(List<StatusResponseParam> statusList) {
		this.statusList = statusList;
	}
	public String getIscomment() {
		return iscomment;
	}
	public void setIscomment(String iscomment) {
		this.iscomment = iscomment;
	}
	/**
	 * The element type is FileRequestParam from the request model package rather than a response
	 * type.
	 */
	public List<FileRequestParam> getFileList() {
		return fileList;
	}
	public void setFileList(List<FileRequestParam> fileList) {
		this.fileList = fileList;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getJiedanMemId() {
		return jiedanMemId;
	}
	public void setJiedanMemId(String jiedanMemId) {
		this.jiedanMemId = jiedanMemId;
	}
	public String getTenderDate() {
		return tenderDate;
	}
	public void setTenderDate(String tenderDate) {
		this.tenderDate = tenderDate;
	}
	public double getTenderPrice() {
		return tenderPrice;
	}
	public void setTenderPrice(double tenderPrice) {
		this.tenderPrice = tenderPrice;
	}
	/**
	 * memberType is a String code, so compare it with equals against "1" or "2".
	 */
	public String getMemberType() {
		return memberType;
	}
	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}
	/**
	 * cancelTime has no unit fixed here. 0 is also the value it reads when never set.
	 */
	public long getCancelTime() {
		return cancelTime;
	}
	public void setCancelTime(long cancelTime) {
		this.cancelTime = cancelTime;
	}
	/**
	 * checkImg holds several links joined by commas in one String. Split on commas to get each
	 * one, e.g. "a,b" yields two links.
	 */
	public String getCheckImg() {
		return checkImg;
	}
	public void setCheckImg(String checkImg) {
		this.checkImg = checkImg;
	}
	public String getCheckinfo() {
		return checkinfo;
	}
	public void setCheckinfo(String checkinfo) {
		this.checkinfo = checkinfo;
	}
}
