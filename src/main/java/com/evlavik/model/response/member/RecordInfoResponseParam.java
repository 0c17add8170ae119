/*
 * Holds a member's ranking record: the overall and same-shop ranks with their beat rates, the
 * shop's head count, the shop itself and a list of top users. The class also defines the "1" and
 * "0" codes for manager and report access. Fields are stored as given, and no rank or rate is
 * worked out here.
 */
package com.evlavik.model.response.member;

import java.io.Serializable;
import java.util.List;

public class RecordInfoResponseParam implements Serializable {
	/**
	 * These codes match the values that ShopInfoResponseParam documents for isManager and
	 * islookReport, which keep them as Strings.
	 */
	public static final String ISMANAGER_YES = "1";//馆长
	public static final String ISMANAGER_NO = "0";

	public static final String ISLOOKREPORT_YES = "1";//可查看报告
	public static final String ISLOOKREPORT_NO = "0";
	private static final long serialVersionUID = -6070509963794231490L;
	private int totalSort;//总排名
	/**
	 * This class fixes no scale for the rate, and the setter does not check whether it is a
	 * fraction or a percentage.
	 */
	private double totalSortRate;//总排名击败率
	private int shopSort;//同馆排名
	private double shopSortRate;//同馆排名击败率
	private int shopMemberNum;//馆里人数
	private ShopInfoResponseParam shopInfo;//所属道馆
	/**
	 * The list is stored and returned by reference, so a caller who changes it changes this
	 * object's list.
	 */
	private List<UserInfoResponseParam> topList;//排名靠前的学生信息

	public int getTotalSort() {
		return totalSort;
	}

	public double getTotalSortRate() {
		return totalSortRate;
	}

	public int getShopSort() {
		return shopSort;
	}

	public double getShopSortRate() {
		return shopSortRate;
	}

	public int getShopMemberNum() {
		return shopMemberNum;
	}

	public ShopInfoResponseParam getShopInfo() {
		return shopInfo;
	}

	public List<UserInfoResponseParam> getTopList() {
		return topList;
	}

	public void setTotalSort(int totalSort) {
		this.totalSort = totalSort;
	}

	public void setTotalSortRate(double totalSortRate) {
		this.totalSortRate = totalSortRate;
	}

	public void setShopSort(int shopSort) {
		this.shopSort = shopSort;
	}

	public void setShopSortRate(double shopSortRate) {
		this.shopSortRate = shopSortRate;
	}

	public void setShopMemberNum(int shopMemberNum) {
		this.shopMemberNum = shopMemberNum;
	}

	public void setShopInfo(ShopInfoResponseParam shopInfo) {
		this.shopInfo = shopInfo;
	}

	public void setTopList(List<UserInfoResponseParam> topList) {
		this.topList = topList;
	}
}
