/*
 * Describes a temporary order: its id, its total and coupon prices, its item list and a coupon
 * count. The fields are plain holders with no checks, and the item list is stored and returned by
 * reference.
 */
package com.evlavik.model.response.goodsorder;

import java.io.Serializable;
import java.util.List;

public class OrderTempInfoResponseParam implements Serializable {

	
	private static final long serialVersionUID = -1583252480087863396L;
	private String recordId;
	private double totalPrice;
	private double couponPrice;
	private List<TempItemResponseParam> proList;
	/**
	 * As an int it reads 0 both when the count is really zero and when setCouponNum was never
	 * called.
	 */
	private int couponNum;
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

	public List<TempItemResponseParam> getProList() {
		return proList;
	}

	public void setProList(List<TempItemResponseParam> proList) {
		this.proList = proList;
	}

	public int getCouponNum() {
		return couponNum;
	}

	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}
}
