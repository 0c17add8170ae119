/*
 * Serializable result returned after a vote is submitted: integral and empiricValue amounts,
 * joinNum and totalTenderNum counts, an HonorValResponseParam, a list of VoteResponseParam
 * entries, and title, music and isJoin strings. All values are stored as given; no count here is
 * derived from sortList.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 添加投票返回参数
 *
 * 
 */
public class SquVoteAddResponseParam implements Serializable{
	private static final long serialVersionUID = -1583252480087863396L;

	private double integral;        //增加积分	
	private double empiricValue;    //增加经验值
	/**
	 * The int counts default to 0 when unset and are set separately, so nothing checks how joinNum
	 * relates to totalTenderNum.
	 */
	private int joinNum;  //总投票人数
	private int totalTenderNum;     //总投标人数	
	private HonorValResponseParam honorVal; //荣誉信息
	private List<VoteResponseParam> sortList; //前列排行
	private String title;			//标题
	private String music;			//背景音乐
	/**
	 * A String flag, not a boolean; its values come from the caller.
	 */
	private String isJoin;  //是否参赛

	public double getIntegral() {
		return integral;
	}
	public void setIntegral(double integral) {
		this.integral = integral;
	}

	public double getEmpiricValue() {
		return empiricValue;
	}
	public void setEmpiricValue(double empiricValue) {
		this.empiricValue = empiricValue;
	}
	
	public int getJoinNum() {
		return joinNum;
	}

	public void setJoinNum(int joinNum) {
		this.joinNum = joinNum;
	}

	public int getTotalTenderNum() {
		return totalTenderNum;
	}
	public void setTotalTenderNum(int totalTenderNum) {
		this.totalTenderNum = totalTenderNum;
	}
	public HonorValResponseParam getHonorVal() {
		return honorVal;
	}

	public void setHonorVal(HonorValResponseParam honorVal) {
		this.honorVal = honorVal;
	}

	/**
	 * Returns the stored list reference itself, neither copied nor sorted here.
	 */
	public List<VoteResponseParam> getSortList() {
		return sortList;
	}

	public void setSortList(List<VoteResponseParam> sortList) {
		this.sortList = sortList;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMusic() {
		return music;
	}
	public void setMusic(String music) {
		this.music = music;
	}
	public String getIsJoin() {
		return isJoin;
	}
	public void setIsJoin(String isJoin) {
		this.isJoin = isJoin;
	}
}
