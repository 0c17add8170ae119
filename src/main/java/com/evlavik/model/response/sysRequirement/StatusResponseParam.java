/*
 * One entry of a progress list: a timestamp, a description, a stage and a type code, the
 * selector's avatar, a countdown split into day, hour, minute and second fields, attached works
 * and a comment. SyhRequireInfoResponseParam holds a list of these as statusList. The codes are
 * Strings, so compare them with the constants here using equals.
 */
package com.evlavik.model.response.sysRequirement;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class StatusResponseParam implements Serializable {


	private static final long serialVersionUID=-1583252480087863396L;

	// 类型--0发单 1接单 2无接单
	public static final String TYPE_FADAN ="0";
	public static final String TYPE_JIEDAN="1";
	public static final String TYPE_NOT_ALL="2";
	private Date createdate;// 时间
	private String info;// 描述

	private String status;// 进度阶段
	private String type;// 类型--0发单 1接单 2无接单
	private String checkImg;// 选单人头像--IMGURL
	private String lastPoint;// 额外小红点--其余状态为0 申请撤单2为1
	/**
	 * The four countdown parts are independent long fields, and nothing here keeps them consistent
	 * with each other or with statusLessTime. Whoever fills them must split one duration, e.g.
	 * 90061 seconds becomes 1 day, 1 hour, 1 minute and 1 second.
	 */
	private long tMinutes;// 倒计时----分钟
	private long tdays;// 倒计时----天
	private long thours;// 倒计时----小时
	private long tseconds;// 倒计时----秒
	private List<CaseResponseParam> caseList;// 作品
	private CommentResponseParam comment;//对单评价
	/**
	 * statusLessTime is held apart from the tdays to tseconds split, and this class does not fix
	 * its unit.
	 */
	private long statusLessTime;//进度剩余时间
	public Date getCreatedate() {
		return createdate;
	}
	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCheckImg() {
		return checkImg;
	}
	public void setCheckImg(String checkImg) {
		this.checkImg = checkImg;
	}
	public String getLastPoint() {
		return lastPoint;
	}
	public void setLastPoint(String lastPoint) {
		this.lastPoint = lastPoint;
	}
	public long getTdays() {
		return tdays;
	}
	public void setTdays(long tdays) {
		this.tdays = tdays;
	}
	public long getThours() {
		return thours;
	}
	public void setThours(long thours) {
		this.thours = thours;
	}
	public long gettMinutes() {
		return tMinutes;
	}
	public void settMinutes(long tMinutes) {
		this.tMinutes = tMinutes;
	}
	public long getTseconds() {
		return tseconds;
	}
	public void setTseconds(long tseconds) {
		this.tseconds = tseconds;
	}
	public List<CaseResponseParam> getCaseList() {
		return caseList;
	}
	public void setCaseList(List<CaseResponseParam> caseList) {
		this.caseList = caseList;
	}
	public CommentResponseParam getComment() {
		return comment;
	}
	public void setComment(CommentResponseParam comment) {
		this.comment = comment;
	}
	
	/**
	 * Compare lastPoint against this with equals. Both are Strings, so == would test identity, not
	 * value.
	 */
	public static final String  LAST_POINT_Y = "1";
	public long getStatusLessTime() {
		return statusLessTime;
	}
	public void setStatusLessTime(long statusLessTime) {
		this.statusLessTime = statusLessTime;
	}
}
