/*
 * Serializable pair of a work id and its image address. StatusResponseParam and
 * SyhDesignerListResponseParam each hold a list of these as caseList.
 */
package com.evlavik.model.response.sysRequirement;

import java.io.Serializable;

public class CaseResponseParam implements Serializable {


	private static final long serialVersionUID=-1583252480087863396L;

	/** 
	 * 作品id
	 */
	private String caseId; 
	
	/** 
	 * 作品图片地址
	 */
	private String caseImg;

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getCaseImg() {
		return caseImg;
	}

	public void setCaseImg(String caseImg) {
		this.caseImg = caseImg;
	}
}
