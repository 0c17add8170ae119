/*
 * Holds one designer edit: a string recommendation flag and the list of design labels.
 */
package com.evlavik.model.request.syhRequirement;

import java.io.Serializable;
import java.util.List;

/**
 * 设计师编辑申请请求入参参数
 */
public class SyhDesignerEditRequestParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String isPush; // 是否推荐
	/**
	 * Null when unset; the getter hands back this same list reference, so a caller's changes to it
	 * show up here.
	 */
	private List<DesignLabelRequestParam> labelList; // 设计标签
	
	
	/**
	 * The isPush value that means the designer may not be recommended.
	 */
	public final static String ISPUSH_N="0"; // 设计师不可推荐
	
	
	public String getIsPush() {
		return isPush;
	}
	public void setIsPush(String isPush) {
		this.isPush = isPush;
	}
	public List<DesignLabelRequestParam> getLabelList() {
		return labelList;
	}
	public void setLabelList(List<DesignLabelRequestParam> labelList) {
		this.labelList = labelList;
	}

	
	
}
