/*
 * Filter values for a course list query: a title, member, teacher and category ids, a
 * recommendation flag, a sort type and paging. Every filter is a String and none is checked,
 * trimmed or defaulted here, so an unset filter stays null and values such as isRec or sortType
 * are passed on exactly as received.
 */
package com.evlavik.model.request.course;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * 课程列表接口请求参数
 */
public class CourseListRequestParam implements Serializable {

	private static final long serialVersionUID = 5363368282144290085L;
	
	/**
	 * Title has no inline note; like the other fields it is stored as given, including null or
	 * empty text.
	 */
	private String title;
	
	private String memberId;//会员id
	
	private String teacherId;//教师id
	
	private String cateId;//课程类别id
	
	private String isRec;//是否推荐
	
	private String parentCateId;//课程类别id（包括了父类别）
	
	private String sortType;//课程排序类型

	/**
	 * Independent of the pagination held by CourseListRequestObject; setting one does not change
	 * the other.
	 */
	private PaginationBaseObject pagination;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getCateId() {
		return cateId;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public String getIsRec() {
		return isRec;
	}

	public void setIsRec(String isRec) {
		this.isRec = isRec;
	}

	public String getParentCateId() {
		return parentCateId;
	}

	public void setParentCateId(String parentCateId) {
		this.parentCateId = parentCateId;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}
	

	
}
