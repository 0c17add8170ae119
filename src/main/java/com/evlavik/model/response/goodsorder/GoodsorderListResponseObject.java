/*
 * Returns a list of order entries with paging figures and two order counts, on top of
 * ResponseBaseObject. Each field is independent: setters store values unchanged, and no count is
 * worked out from the list.
 */
package com.evlavik.model.response.goodsorder;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class GoodsorderListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private List<GoodsorderListResponseParam> data;




	/**
	 * Set apart from data, so it can differ from data.size(); for example, 10 entries can carry a
	 * totalCount of 57. It is 0 until set.
	 */
	private int totalCount;//总记录数
	private String firstQueryTime;//第⼀次查询的时间
	/**
	 * Neither this nor commentNum is counted from data; each is 0 unless its setter is called.
	 */
	private int sendNum;//待发货订单数量
	private int commentNum;//待评价订单数

	public List<GoodsorderListResponseParam> getData() {
		return data;
	}

	public void setData(List<GoodsorderListResponseParam> data) {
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

	public int getSendNum() {
		return sendNum;
	}

	public void setSendNum(int sendNum) {
		this.sendNum = sendNum;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}
}
