/*
 * Returns a list of member entries with a total count and the first query time, on top of
 * ResponseBaseObject. Each field is set on its own through its setter.
 */
package com.evlavik.model.response.member;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class MemberListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private List<MemberListResponseParam> data;

	/**
	 * Independent of data.size(); it stays 0 until setTotalCount is called.
	 */
	private int totalCount;//总记录数
	private String firstQueryTime;//第⼀次查询的时间
	
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public String getFirstQueryTime() {
		return firstQueryTime;
	}
	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}
	
	
	public List<MemberListResponseParam> getData() {
		return data;
	}
	
	public void setData(List<MemberListResponseParam> data) {
		this.data = data;
	}
	
	
	

}
