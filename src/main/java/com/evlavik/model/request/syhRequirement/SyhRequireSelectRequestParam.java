/*
 * Names which designer is picked for which requirement, as two string ids; the setters do no
 * checks, so either id may be null or empty.
 */
package com.evlavik.model.request.syhRequirement;

import java.io.Serializable;

/**
 * 用户需求_挑选设计师_请求参数
 */
public class SyhRequireSelectRequestParam implements Serializable{

	private static final long serialVersionUID = 1L;
	private String recordId; // 需求Id
	private String designerId; // 设计师Id
	
	public String getDesignerId() {
		return designerId;
	}
	public void setDesignerId(String designerId) {
		this.designerId = designerId;
	}
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	
	
	
}
