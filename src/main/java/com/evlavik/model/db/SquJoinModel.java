/*
 * Holds one join record that links an activeid to a memberid, with free-form info and audit fields
 * for creator, editor and their dates. It also carries a vote record list, an answer list, added
 * integral and ev amounts and a current score. Neither constructor fills these; they start null or
 * zero and are set only through setters. The three-argument constructor makes a new record with a
 * fresh id, the current date and isdeleted set to "0".
 */
package com.evlavik.model.db;

import com.evlavik.common.DateUtil;
import com.evlavik.model.request.squ.ExamRequestParam;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class SquJoinModel implements Serializable{

	private static final long serialVersionUID = 7402928016923653624L;
	
	private String id;
	private String creator;
	private Date createdate;
	private String editor;
	private Date editdate;
	private String isdeleted;
	private String activeid;
	private String memberid;
	private String info;
	private String selfid;
	private List<SquVoteRecordModel> recordList; // 投票列表
	
	/**
	 * Primitive doubles default to 0.0 and curScore to 0, so an unset value cannot be told apart
	 * from a real zero.
	 */
	private double addIntegral;
	private double addEv;
	
	private List<ExamRequestParam> answerList; //答题记录
	
	private int curScore;
	
	public SquJoinModel() {
		super();
	}
	
	
	/**
	 * Leaves creator, editor, editdate, selfid and both lists null; "0" is the only isdeleted
	 * value this class ever sets.
	 */
	public SquJoinModel(String activeid, String memberid,
			String info) {
		super();
		this.id = UUID.randomUUID().toString();
		this.createdate = DateUtil.getCurrentDate();
		this.isdeleted = "0";
		this.activeid = activeid;
		this.memberid = memberid;
		this.info = info;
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
	public String getActiveid() {
		return activeid;
	}
	public void setActiveid(String activeid) {
		this.activeid = activeid;
	}
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getSelfid() {
		return selfid;
	}
	public void setSelfid(String selfid) {
		this.selfid = selfid;
	}


	/**
	 * Returns the stored list itself, not a copy, so changes made through the result show in this
	 * object; it is null until setRecordList is called.
	 */
	public List<SquVoteRecordModel> getRecordList() {
		return recordList;
	}


	public void setRecordList(List<SquVoteRecordModel> recordList) {
		this.recordList = recordList;
	}


	public double getAddIntegral() {
		return addIntegral;
	}


	public void setAddIntegral(double addIntegral) {
		this.addIntegral = addIntegral;
	}


	public double getAddEv() {
		return addEv;
	}


	public void setAddEv(double addEv) {
		this.addEv = addEv;
	}


	public List<ExamRequestParam> getAnswerList() {
		return answerList;
	}


	public void setAnswerList(List<ExamRequestParam> answerList) {
		this.answerList = answerList;
	}


	public int getCurScore() {
		return curScore;
	}


	public void setCurScore(int curScore) {
		this.curScore = curScore;
	}
	
	

}
