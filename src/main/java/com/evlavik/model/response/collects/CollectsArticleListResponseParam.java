/*
 * Holds one collected article entry as plain properties with matching getters and setters: text
 * fields, three int counters, a label list, a nested member object, and two flags kept as strings.
 * No method checks or transforms a value, so anything never set keeps its default: null for the
 * strings, the list and member, and zero for the counters.
 */
package com.evlavik.model.response.collects;

import com.evlavik.model.response.member.UserInfoResponseParam;

import java.io.Serializable;
import java.util.List;

public class CollectsArticleListResponseParam implements Serializable {

	/**
	 * Explicit serialization id: Java serialization checks it when reading an instance back, so
	 * changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = -1583252480087863396L;
	private String name;
	private String title;
	private String recordId;
	private String imgurl;
	private String type;
	private String typeStr;
	private String info;
	/**
	 * A String rather than a boolean, so its getter is getIsSelected and the JavaBean property
	 * name is isSelected; this class does not restrict which strings it holds, and the same goes
	 * for isZan.
	 */
	private String isSelected;
	/**
	 * Counters are primitives, so an unset count reads as 0 rather than null.
	 */
	private int lookNum;
	private int zanNum;
	private int commentNum;
	private String createdateStr;
	private String isZan;
	/**
	 * setLabelList stores the given list reference itself, so later changes to that list show
	 * through getLabelList.
	 */
	private List<String> labelList;
	private UserInfoResponseParam member;
	private String videoImg;

	public String getName() {
		return name;
	}
	public String getTitle() {
		return title;
	}
	public String getRecordId() {
		return recordId;
	}
	public String getImgurl() {
		return imgurl;
	}

	public String getType() {
		return type;
	}
	public String getTypeStr() {
		return typeStr;
	}

	public String getInfo() {
		return info;
	}

	public String getIsSelected() {
		return isSelected;
	}
	public int getLookNum() {
		return lookNum;
	}
	public int getZanNum() {return zanNum;}
	public String getCreatedateStr() {
		return createdateStr;
	}

	public String getIsZan() {
		return isZan;
	}
	public UserInfoResponseParam getMember() {
		return member;
	}

	public void setName(String name) {
		this.name = name;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setTypeStr(String typeStr) {
		this.typeStr = typeStr;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setIsSelected(String isSelected) {
		this.isSelected = isSelected;
	}
	public void setLookNum(int lookNum) {
		this.lookNum = lookNum;
	}
	public void setZanNum(int zanNum) {
		this.zanNum = zanNum;
	}
	public void setCreatedateStr(String createdateStr) {
		this.createdateStr = createdateStr;
	}

	public void setIsZan(String isZan) {
		this.isZan = isZan;
	}

	public List<String> getLabelList() {
		return labelList;
	}

	public void setLabelList(List<String> labelList) {
		this.labelList = labelList;
	}

	public void setMember(UserInfoResponseParam member) {
		this.member = member;
	}

	public String getVideoImg() {
		return videoImg;
	}

	public void setVideoImg(String videoImg) {
		this.videoImg = videoImg;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}
}
