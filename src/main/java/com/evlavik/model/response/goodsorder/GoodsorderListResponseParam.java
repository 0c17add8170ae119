/*
 * Describes one order in a list: its id, its prices, its creation time, its comment and status
 * flags, and its items as TempItemResponseParam entries. Values are stored as given, and none is
 * checked or derived from another.
 */
package com.evlavik.model.response.goodsorder;

import java.io.Serializable;
import java.util.List;

public class GoodsorderListResponseParam implements Serializable {

	
	private static final long serialVersionUID = -1583252480087863396L;
	private String recordId;
	/**
	 * Prices are doubles, so sums of them can carry binary rounding; for example, 0.1 + 0.2 gives
	 * 0.30000000000000004. Nothing here ties totalPrice to couponPrice.
	 */
	private double totalPrice;
	private double couponPrice;
	private String createDateStr;//创建时间
	/**
	 * This is a String flag, not a boolean, so whatever text the setter gets is passed on.
	 */
	private String isComment;//是否已评价
	private String status;//订单状态
	private List<TempItemResponseParam> proList;

	public List<TempItemResponseParam> getProList() {
		return proList;
	}

	public void setProList(List<TempItemResponseParam> proList) {
		this.proList = proList;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public double getCouponPrice() {
		return couponPrice;
	}

	public void setCouponPrice(double couponPrice) {
		this.couponPrice = couponPrice;
	}

	public String getCreateDateStr() {
		return createDateStr;
	}

	public void setCreateDateStr(String createDateStr) {
		this.createDateStr = createDateStr;
	}

	public String getIsComment() {
		return isComment;
	}

	public void setIsComment(String isComment) {
		this.isComment = isComment;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
