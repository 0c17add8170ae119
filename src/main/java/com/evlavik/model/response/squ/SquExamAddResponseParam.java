/*
 * Serializable result returned after answers are added: amounts for integral and empiricValue, the
 * score, a rank position and rate, a list of ExamSortParam entries, an HonorValResponseParam, and
 * title, music and isJoin strings. Every field is a plain stored value; nothing here computes rank
 * or rate from the list.
 */
package com.evlavik.model.response.squ;

import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 添加答案返回参数
 *
 * 
 */
public class SquExamAddResponseParam implements Serializable{
	private static final long serialVersionUID = -1583252480087863396L;
	
	private double integral;        //增加积分	
	private double empiricValue;    //增加经验值
	/**
	 * Numeric fields default to 0 or 0.0 when unset, so an absent score reads as zero.
	 */
	private int score;              //得分	
	private int sortNum;            //排行位次	
	private double rate;            //超越比率	
	/**
	 * The getter and setter pass the list reference through unchanged, without copying or sorting.
	 */
	private List<ExamSortParam> sortList; //前列排行
	private HonorValResponseParam honorVal; //荣誉信息
	private String title;			//标题
	private String music;			//背景音乐
	/**
	 * Kept as a String rather than a boolean; its values come from the caller.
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
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getSortNum() {
		return sortNum;
	}
	public void setSortNum(int sortNum) {
		this.sortNum = sortNum;
	}
	public double getRate() {
		return rate;
	}
	public void setRate(double rate) {
		this.rate = rate;
	}
	public List<ExamSortParam> getSortList() {
		return sortList;
	}
	public void setSortList(List<ExamSortParam> sortList) {
		this.sortList = sortList;
	}
	public HonorValResponseParam getHonorVal() {
		return honorVal;
	}
	public void setHonorVal(HonorValResponseParam honorVal) {
		this.honorVal = honorVal;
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
