/*
 * Holds the filters for an integral record query: which member, a start date, a type string, and a
 * paging slot of its own.
 */
package com.evlavik.model.request.integralrecord;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;
import java.util.Date;

public class IntegralRecordListRequestParam implements Serializable{
	private static final long serialVersionUID = 5363368282144290085L;
	private String memberId;//会员id
	/**
	 * The getter returns this same mutable Date instance, so changing that object afterwards
	 * changes the stored value too.
	 */
	private Date startdate;//时间
	private PaginationBaseObject pagination;//分页信息
	/**
	 * A plain string; the setter does not check it against any fixed set of values.
	 */
	private String moneyType;//积分类型

	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public Date getStartdate() {
		return startdate;
	}
	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	public String getMoneyType() {
		return moneyType;
	}
	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

}
