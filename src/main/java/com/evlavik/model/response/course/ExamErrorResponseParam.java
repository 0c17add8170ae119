/*
 * Pairs an exam id with an option string, both stored and returned as given;
 * ExamScoreAddResponseParam holds a list of these under errorList.
 */
package com.evlavik.model.response.course;

import java.io.Serializable;

public class ExamErrorResponseParam implements Serializable {

	private static final long serialVersionUID = -1583252480087863396L;
	private String examId;
	private String option;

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
