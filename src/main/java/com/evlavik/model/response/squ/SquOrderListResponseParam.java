/*
 * Serializable row for one order in a list response, holding ids, contact flags, customer name and
 * phone, dgname and dgphone, address, type, booking time, range, house type and notes. Every field
 * is a String with a plain getter and setter, so flags such as isContact and isAffirm and times
 * like finishTime and checkTime are kept as text, with no parsing or checks.
 */
package com.evlavik.model.response.squ;

import java.io.Serializable;

public class SquOrderListResponseParam implements Serializable {
	
	/**
	 * Because this is a String constant, compare it against a status string with equals, not ==;
	 * as a static field it is not part of the serialized state.
	 */
	public static final String ORDER_FILISH = "2"; //预约状态 1:待上门[审核通过], 2:已完成[审核通过], 3:待结算[审核通过], 4:审核中[判断主理人有没有填写确认单且未审核], 5:被驳回[主理人审核不通过]
	/**
	 * Fixed stream id; changing it makes earlier serialized rows unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String finishTime;
	private String tenderId;
	/**
	 * The flag values are String digits, so code testing them must compare text rather than
	 * numbers.
	 */
	private String isContact; //{0:否:1:是}是否联系过
	private String isAffirm;  // {0:否:1:是}是否客户确认
	private String checkTime;// 预约时间
	private String recordId; //订单id
	
	private String customer;//客户姓名
	private String customerPhone;//客户电话
	private String tendType;//订单来源
	
	/**
	 * Also text, not an int; compare it with the string digits.
	 */
	private String type; //{0:设计 1:装修}
	private String dgname; //设计师名字
	private String dgphone; //设计师电话
	private String detailaddr; //项目地址
	
	private String title; //预约人名称
	private String checkRange;// 预约量尺范围(整屋,卧室)
	private String houseType;// 预约户型
	private String info;     // 备注信息

	/**
	 * Returned exactly as stored; no date format is enforced.
	 */
	public String getFinishTime() {
		return finishTime;
	}
	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}
	public String getTenderId() {
		return tenderId;
	}
	public void setTenderId(String tenderId) {
		this.tenderId = tenderId;
	}
	   /**
	    * Null until set, like every other field here.
	    */
	   public String getIsContact() {
		return isContact;
	}
	public void setIsContact(String isContact) {
		this.isContact = isContact;
	}
	public String getIsAffirm() {
		return isAffirm;
	}
	public void setIsAffirm(String isAffirm) {
		this.isAffirm = isAffirm;
	}
	public String getCheckTime() {
		return checkTime;
	}
	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCheckRange() {
		return checkRange;
	}
	public void setCheckRange(String checkRange) {
		this.checkRange = checkRange;
	}
	public String getHouseType() {
		return houseType;
	}
	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getCustomer() {
		return customer;
	}
	public void setCustomer(String customer) {
		this.customer = customer;
	}
	public String getCustomerPhone() {
		return customerPhone;
	}
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}
	public String getTendType() {
		return tendType;
	}
	public void setTendType(String tendType) {
		this.tendType = tendType;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getDgname() {
		return dgname;
	}
	public void setDgname(String dgname) {
		this.dgname = dgname;
	}
	public String getDgphone() {
		return dgphone;
	}
	public void setDgphone(String dgphone) {
		this.dgphone = dgphone;
	}
	public String getDetailaddr() {
		return detailaddr;
	}
	public void setDetailaddr(String detailaddr) {
		this.detailaddr = detailaddr;
	}
}
