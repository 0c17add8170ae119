/*
 * Response envelope for a page of notices: data holds the entries, totalCount a separately stored
 * total and firstQueryTime a string returned as given. The fields are independent, so totalCount
 * may differ from the size of data, and an unset list is null, not empty.
 */
package com.evlavik.model.response.notices;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class NoticesListResponseObject extends ResponseBaseObject  implements  Serializable{



	private static final long serialVersionUID = -8588966242283788946L;

	private int totalCount;

	private String firstQueryTime;

	private List<NoticesListResponseParam> data ;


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

	public List<NoticesListResponseParam> getData() {
		return data;
	}

	public void setData(List<NoticesListResponseParam> data) {
		this.data = data;
	}
}
