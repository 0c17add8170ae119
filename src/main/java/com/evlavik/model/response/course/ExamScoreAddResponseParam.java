/*
 * Combines an int score, two double values named integral and empiricValue, a nested
 * BestExamScoreResponseParam and a list of ExamErrorResponseParam entries, each with a plain
 * getter and setter.
 */
package com.evlavik.model.response.course;

import java.io.Serializable;
import java.util.List;

public class ExamScoreAddResponseParam implements Serializable {

	private static final long serialVersionUID = -1583252480087863396L;
	private double integral;
	private double empiricValue;
	/**
	 * score is an int while integral and empiricValue are doubles, so only the latter two can hold
	 * fractional amounts.
	 */
	private int score;
	private BestExamScoreResponseParam bestScore;
	/**
	 * Holds the given list itself; a null list and an empty list are both possible and stay
	 * distinct.
	 */
	private List<ExamErrorResponseParam> errorList;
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
	public BestExamScoreResponseParam getBestScore() {
		return bestScore;
	}
	public void setBestScore(BestExamScoreResponseParam bestScore) {
		this.bestScore = bestScore;
	}
	public List<ExamErrorResponseParam> getErrorList() {
		return errorList;
	}
	public void setErrorList(List<ExamErrorResponseParam> errorList) {
		this.errorList = errorList;
	}
	

}
