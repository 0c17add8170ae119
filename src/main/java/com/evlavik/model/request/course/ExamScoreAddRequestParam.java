/*
 * Payload for submitting a finished exam: the course id, the time taken and the list of
 * per-question answers, held as plain fields with no checks.
 */
package com.evlavik.model.request.course;

import java.io.Serializable;
import java.util.List;

/**
 * 测试请求参数
 */
public class ExamScoreAddRequestParam implements Serializable {

	private static final long serialVersionUID = 5363368282144290085L;
	
	private String courseId;//课程id
	
	/**
	 * Primitive int, so a time that was never set reads as 0 rather than null.
	 */
	private int time;//考试时长

	/**
	 * Each element pairs one question id with its option; the list is null until set and its order
	 * or duplicates are kept as received.
	 */
	private List<ExamAnswerRequestParam> answerList;

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public List<ExamAnswerRequestParam> getAnswerList() {
		return answerList;
	}

	public void setAnswerList(List<ExamAnswerRequestParam> answerList) {
		this.answerList = answerList;
	}
	
	

}
