/*
 * Serializable exam payload carrying an exam id and an option string through plain accessors.
 */
package com.evlavik.model.request.squ;

import java.io.Serializable;

/**
 * 	开启考试输入参数实体
 */

public class ExamRequestParam implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String  examId;
	/**
	 * Kept as an unparsed String; this class does not validate or split its content.
	 */
	private String  option;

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
