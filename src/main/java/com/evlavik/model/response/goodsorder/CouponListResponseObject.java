/*
 * Returns a list of coupon entries with a total count and the first query time, on top of whatever
 * ResponseBaseObject holds. Setters store values as given and getters return them unchanged.
 */
package com.evlavik.model.response.goodsorder;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CouponListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * The same list reference is stored and returned. It is null until setData is called.
	 */
	private List<CouponListResponseParam> data;




	private int totalCount;//总记录数
	private String firstQueryTime;//第⼀次查询的时间

	public List<CouponListResponseParam> getData() {
		return data;
	}

	public void setData(List<CouponListResponseParam> data) {
		this.data = data;
	}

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
}
