/*
 * Serializable bean for one exam attempt of a member on a course. It holds the score, time used,
 * right and wrong counts, and the points and experience earned, plus audit and soft-delete
 * columns. Two static helpers turn a score into user-facing text and into a level from 1 to 4,
 * using the same bands split at 90, 70 and 60.
 */
package com.evlavik.model.db;

import com.evlavik.common.Constant;

import java.io.Serializable;
import java.util.Date;

/**
 * 考试成绩表
 * 
 */
public class ExamScoreModel implements Serializable {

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

	// 用户ID
	private String memberid;

	// 课程ID
	private String courseid;

	// 分数
	private Integer scores;

	private String info;

	// 用时
	private Integer usetime;

	// 答对数
	private Integer rightnum;

	// 答错数
	private Integer errornum;

	// 积分
	private Double integral;

	// 经验值
	private Double empiricvalue;

	/**
	 * 自定义字段
	 */
	private String selfid;

	/**
	 * Typed as this class, so it carries every field of an attempt and is serialized along with
	 * it.
	 */
	private ExamScoreModel bestScore;
	private Integer totalscore;
	
	
	
	public Integer getTotalscore() {
		return totalscore;
	}

	public void setTotalscore(Integer totalscore) {
		this.totalscore = totalscore;
	}

	/**
	 * Builds a notice from a stored attempt. It first picks a band message by score, then appends
	 * earned points and experience according to acquireType: 0 adds both, 1 only points, 2 only
	 * experience, and any other value adds neither. For score 85, acquireType 1 and integral 5,
	 * the result is the reward note, the good-result phrase, then "+", the formatted 5 and "积分";
	 * experience is skipped even if positive.
	 */
	public static String initNoticeStrByScore(ExamScoreModel examScoreModel,int acquireType){
		// The score passes through Constant.formatIntegerNum before comparison, so the bands below
		// test its result rather than the raw Integer.
		int score=Constant.formatIntegerNum(examScoreModel.getScores());
		String noticeStr = "";
		if(score>=90){
			noticeStr = IntegralRecordModel.ObjType.EXAM_GET_REWARD.getNoteinfo()+"，成绩优异";
		}else if(score<90&&score>=70){
			noticeStr = IntegralRecordModel.ObjType.EXAM_GET_REWARD.getNoteinfo()+"，成绩良好";
		}else if(score<70&&score>=60){
			noticeStr = IntegralRecordModel.ObjType.EXAM_GET_REWARD.getNoteinfo()+"，继续努力";
		}else{
			// Scores under 60, including negative ones, get the fail note with no band phrase;
			// point or experience suffixes can still follow.
			noticeStr = IntegralRecordModel.ObjType.EXAM_TEST_FAIL.getNoteinfo();
		}
		//0：同时获得积分和经验值 1：只获得积分2：只获得经验值
		if(acquireType==0||acquireType==1){
			// Each suffix is added only when its value after Constant.formatDouble2Num is above 0,
			// so a zero award leaves the text unchanged.
			if(Constant.formatDouble2Num(examScoreModel.getIntegral())>0){
				noticeStr+="+"+Constant.formatDoubleNumToStr(examScoreModel.getIntegral())+"积分";
			}
		}
		if(acquireType==0||acquireType==2){
			if(Constant.formatDouble2Num(examScoreModel.getEmpiricvalue())>0){
				noticeStr+="+"+Constant.formatDoubleNumToStr(examScoreModel.getEmpiricvalue())+"经验值";
			}
		}
		return noticeStr;
	}
	
	
	//根据分数判断等级
	public static int initLevelByScore(int score){
		// Same bands as the notice text: 90 and up gives 4, 70 to 89 gives 3, 60 to 69 gives 2,
		// and anything lower gives 1. For example, 75 returns 3 and 59 returns 1.
		if(score>=90){
			return 4;
		}else if(score<90&&score>=70){
			return 3;
		}else if(score<70&&score>=60){
			return 2;
		}else{
			return 1;
		}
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

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public String getCourseid() {
		return courseid;
	}

	public void setCourseid(String courseid) {
		this.courseid = courseid;
	}

	public Integer getScores() {
		return scores;
	}

	public void setScores(Integer scores) {
		this.scores = scores;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public Integer getUsetime() {
		return usetime;
	}

	public void setUsetime(Integer usetime) {
		this.usetime = usetime;
	}

	public Integer getRightnum() {
		return rightnum;
	}

	public void setRightnum(Integer rightnum) {
		this.rightnum = rightnum;
	}

	public Integer getErrornum() {
		return errornum;
	}

	public void setErrornum(Integer errornum) {
		this.errornum = errornum;
	}

	public Double getIntegral() {
		return integral;
	}

	public void setIntegral(Double integral) {
		this.integral = integral;
	}

	public Double getEmpiricvalue() {
		return empiricvalue;
	}

	public void setEmpiricvalue(Double empiricvalue) {
		this.empiricvalue = empiricvalue;
	}

	public String getSelfid() {
		return selfid;
	}

	public void setSelfid(String selfid) {
		this.selfid = selfid;
	}

	public ExamScoreModel getBestScore() {
		return bestScore;
	}

	public void setBestScore(ExamScoreModel bestScore) {
		this.bestScore = bestScore;
	}
}
