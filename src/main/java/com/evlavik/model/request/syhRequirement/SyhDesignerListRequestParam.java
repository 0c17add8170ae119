/*
 * Filter, sort and paging input for a designer query: query type, sort type, name, recommendation
 * flag, price, area, style and service-range ids, and a default score. Every field is a plain
 * value set through a setter with no checks, so any string left unset is null and the score stays
 * 0.0.
 */
package com.evlavik.model.request.syhRequirement;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

public class SyhDesignerListRequestParam implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * One value that type may take; this class does not restrict type to it or to any other value.
	 */
	public final static String TYPE_QUERY_CASES = "1"; // 查询设计师接接名额 表示设计师名额
	
	/**
	 * Independent of the pagination field held by SyhDesignerListRequestObject; neither class
	 * copies one into the other.
	 */
	private PaginationBaseObject pagination; // 分页
	private String sortType; // 排序类型
	private String type; // 查询类型
	private String name ; // 设计师名称
	
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	public String getSortType() {
		return sortType;
	}
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Declared among the accessors rather than with the other fields; like them, it is null until
	 * its setter runs.
	 */
	private String isRec;
	public String getIsRec() {
		return isRec;
	}
	public void setIsRec(String isRec) {
		this.isRec = isRec;
	}
	
	/**价格类型**/
	private String priceId;
	/**平台面积id**/
	private String spaceid;
	/**平台风格id**/
	private String styleid;
	/**服务范围**/
	private String softtypeid;
	
	/**评价分-默认0**/
	private double defaultScore;
	public String getPriceId() {
		return priceId;
	}
	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}
	public String getSpaceid() {
		return spaceid;
	}
	public void setSpaceid(String spaceid) {
		this.spaceid = spaceid;
	}
	public String getStyleid() {
		return styleid;
	}
	public void setStyleid(String styleid) {
		this.styleid = styleid;
	}
	public String getSofttypeid() {
		return softtypeid;
	}
	public void setSofttypeid(String softtypeid) {
		this.softtypeid = softtypeid;
	}
	public double getDefaultScore() {
		return defaultScore;
	}
	public void setDefaultScore(double defaultScore) {
		this.defaultScore = defaultScore;
	}
	
}
