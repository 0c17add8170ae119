/*
 * Envelope for a list of cases. Alongside the inherited error fields, it holds the entries, a
 * separate total count, and a first-query-time string.
 */
package com.evlavik.model.response.cases;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 列表返回的对象
 */
public class CasesListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Stored as a plain string. This class neither parses nor validates it.
	 */
	private String firstQueryTime;
	/**
	 * Set separately from data. Nothing keeps it equal to data.size(), so it can exceed the number
	 * of entries returned here.
	 */
	private int totalCount;
	/**
	 * Null until set. An unset totalCount reads 0.
	 */
	private List<CasesListResponseParam> data;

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

	public List<CasesListResponseParam> getData() {
		return data;
	}

	public void setData(List<CasesListResponseParam> data) {
		this.data = data;
	}

}
