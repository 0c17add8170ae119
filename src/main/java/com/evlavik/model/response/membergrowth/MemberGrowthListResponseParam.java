/*
 * One growth record in a list response, holding an id, a title and a creation time already
 * rendered as a string, so no date parsing or formatting happens here.
 */
package com.evlavik.model.response.membergrowth;

import java.io.Serializable;

public class MemberGrowthListResponseParam implements  Serializable{

	
	private static final long serialVersionUID = -1583252480087863396L;
	
	
	/**记录ID**/
	private  String  recordId;
	
	/**消息标题**/
	private String  title;
	
	/**消息生成时间**/
	private String createDateStr;

	public String getTitle() {
		return title;
	}

	public String getRecordId() {
		return recordId;
	}

	/**
	 * Returned exactly as stored, in whatever format the setter was given.
	 */
	public String getCreateDateStr() {
		return createDateStr;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setCreateDateStr(String createDateStr) {
		this.createDateStr = createDateStr;
	}
	
	
	
}
