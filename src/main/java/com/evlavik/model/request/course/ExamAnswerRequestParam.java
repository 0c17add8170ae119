/*
 * One submitted answer: a question id paired with the chosen option, both kept as raw strings;
 * ExamScoreAddRequestParam collects these in its answerList.
 */
package com.evlavik.model.request.course;

import java.io.Serializable;

/**
 * 测试请求参数
 */
public class ExamAnswerRequestParam implements Serializable {

	private static final long serialVersionUID = 5363368282144290085L;
	
	private String examId;//题目id
	
	private String option;//答案

	public String getExamId() {
		return examId;
	}

	public void setExamId(String examId) {
		this.examId = examId;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}
	
	

}
