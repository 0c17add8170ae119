/*
 * Holds one health value record: its id, title, amount, type, creation time and balance. The
 * getters and setters only store and return the fields.
 */
package com.evlavik.model.response.integralrecord;

import java.io.Serializable;

/**
 * 健康值记录详情
 */
public class IntegralRecordListResponseParam implements Serializable {

	
	private static final long serialVersionUID = -1583252480087863396L;
	private String recordId;//健康值记录ID
	private String title;//健康值记录标题
	/**
	 * Nothing here checks its sign or keeps balance in step with it; for example, setting num to 5
	 * leaves balance unchanged.
	 */
	private int num;//健康值数量
	/**
	 * Free text; this class fixes no values for it.
	 */
	private String type;
	private String createDateStr;//创建时间
	private int balance;//余额

	public String getRecordId() {
		return recordId;
	}

	public String getTitle() {
		return title;
	}

	public int getNum() {
		return num;
	}

	public String getType() {
		return type;
	}

	public String getCreateDateStr() {
		return createDateStr;
	}

	public int getBalance() {
		return balance;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCreateDateStr(String createDateStr) {
		this.createDateStr = createDateStr;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}
}
