/*
 * Response envelope for a page of member growth records: data holds the entries, totalCount a
 * total held separately from the list, and firstQueryTime a string kept beside them. All three are
 * only stored and returned; nothing here checks that totalCount matches the size of data.
 */
package com.evlavik.model.response.membergrowth;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class MemberGrowthListResponseObject extends ResponseBaseObject  implements  Serializable{



	private static final long serialVersionUID = -8588966242283788946L;

	private int totalCount;

	private String firstQueryTime;

	private List<MemberGrowthListResponseParam> data ;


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

	public List<MemberGrowthListResponseParam> getData() {
		return data;
	}

	public void setData(List<MemberGrowthListResponseParam> data) {
		this.data = data;
	}
}
