/*
 * Paged envelope that extends ResponseBaseObject for the user's own lists. data holds
 * SyhRequireMyListResponseParam rows, alongside totalCount and firstQueryTime. selectNum,
 * commentNum and getNum are separate counters, each set on its own.
 */
package com.evlavik.model.response.sysRequirement;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 我发布的的/我应答的需求列表
 */
public class SyhRequireMyListResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = -8588966242283788946L;
	private List<SyhRequireMyListResponseParam> data;
	private int totalCount;
	private String firstQueryTime;

	/**
	 * 已选中的数量
	 */
	private int selectNum;

	/**
	 * commentNum has no note of its own. Like the other counters, it is a plain int that reads 0
	 * when unset.
	 */
	private int commentNum;

	/**
	 * The counters are not derived from data, so they can differ from the size of the page list.
	 */
	private int getNum;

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

	public List<SyhRequireMyListResponseParam> getData() {
		return data;
	}

	public void setData(List<SyhRequireMyListResponseParam> data) {
		this.data = data;
	}

	public int getSelectNum() {
		return selectNum;
	}

	public void setSelectNum(int selectNum) {
		this.selectNum = selectNum;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	/**
	 * 待领取的数量
	 */
	public int getGetNum() {
		return getNum;
	}

	public void setGetNum(int getNum) {
		this.getNum = getNum;
	}
}
