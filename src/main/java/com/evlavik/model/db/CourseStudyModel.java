/*
 * Serializable bean for one member's study record on a course catalog entry. It holds status, time
 * spent, points and info gained, plus audit and soft-delete columns. Besides plain accessors, it
 * only defines the two codes used for status.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 课程学习记录表
 * 
 */
public class CourseStudyModel implements Serializable {

	/**
	 * Fixed serial version, so added fields keep older serialized records readable.
	 */
	private static final long serialVersionUID = 1L;


	private String id;
	
	// 创建人
	private String creator;
	
	// 创建日期
	private Date createdate;
	
	// 修改人
	private String editor;
	
	// 修改日期
	private Date editdate;
	
	// 是否已删除 0：未删除 1：已删除
	private String isdeleted;
	
	// 学习路径ID
	private String catalogid;
	
	// 用户ID
	private String memberid;
	
	// 当前状态 0：进行中 1：已完成
	private String status;
	
	//耗时
	private Double minutes;
	
	//积分
	private Double integral;
	
	
	//获得信息量
	private Double info;
	
	// 所属课程的ID
	private String courseid;
	
	/**
	 * 自定义字段
	 */
	private String selfid;
	/**
	 * Primitive, so it reads 0.0 when never set, whereas the boxed minutes, integral and info read
	 * null.
	 */
	private double jingyan;
	
	/**
	 * A separate string from status; setting one leaves the other as it was.
	 */
	private String preStudyStatus;
	/**
	 * Primitive, so 0 when unset rather than null.
	 */
	private int studynum;//学习人数
	
 

	public double getJingyan() {
		return jingyan;
	}

	public void setJingyan(double jingyan) {
		this.jingyan = jingyan;
	}

	/**
	 * super() only runs Object's constructor; all fields start at their defaults.
	 */
	public CourseStudyModel() {
		super();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Date getCreatedate() {
		return createdate;
	}

	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}

	public String getEditor() {
		return editor;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}

	public Date getEditdate() {
		return editdate;
	}

	public void setEditdate(Date editdate) {
		this.editdate = editdate;
	}

	public String getIsdeleted() {
		return isdeleted;
	}

	public void setIsdeleted(String isdeleted) {
		this.isdeleted = isdeleted;
	}

	public String getCatalogid() {
		return catalogid;
	}

	public void setCatalogid(String catalogid) {
		this.catalogid = catalogid;
	}

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Double getMinutes() {
		return minutes;
	}

	public void setMinutes(Double minutes) {
		this.minutes = minutes;
	}

	public Double getIntegral() {
		return integral;
	}

	public void setIntegral(Double integral) {
		this.integral = integral;
	}

	public Double getInfo() {
		return info;
	}

	public void setInfo(Double info) {
		this.info = info;
	}

	public String getCourseid() {
		return courseid;
	}

	public void setCourseid(String courseid) {
		this.courseid = courseid;
	}

	public String getSelfid() {
		return selfid;
	}

	public void setSelfid(String selfid) {
		this.selfid = selfid;
	}
	
	/**
	 * Codes for status. Compare with equals; for example, STATUS_DONE.equals(record.getStatus())
	 * is false for a null status rather than throwing.
	 */
	public static final String STATUS_ING="0";
	public static final String STATUS_DONE="1";

	public String getPreStudyStatus() {
		return preStudyStatus;
	}

	public void setPreStudyStatus(String preStudyStatus) {
		this.preStudyStatus = preStudyStatus;
	}

	public int getStudynum() {
		return studynum;
	}

	public void setStudynum(int studynum) {
		this.studynum = studynum;
	}

	 
}
