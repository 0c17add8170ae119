/*
 * Holds one price parameter row with softtypeid, areatypeid and styleid, a price, two discount
 * values, audit fields and info. It has only the implicit no-argument constructor and plain
 * accessors, so every field starts null and nothing is computed or validated here.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

public class SyhPriceParamModel  implements  Serializable{

	private static final long serialVersionUID = 1L;
	
	
	private	String		id;
	private		String	creator;
	private		Date	createdate;
	private	String		editor;
	private		Date	editdate;
	
	/**
	 * A string flag with no default, unlike in SquJoinModel, whose constructor sets it to "0".
	 */
	private	String		isdeleted;
	private	String		softtypeid;
	private	String		areatypeid;
	private	String		styleid;
	/**
	 * Price and both discounts are boxed Double and may be null; unboxing a null into a double
	 * throws NullPointerException, so check before doing arithmetic. No relation between price and
	 * the discounts is enforced here.
	 */
	private	Double		price;
	private	Double		discountthree;
	private	Double		discountfive;
	private		String		info;
	private		String		selfid;
	

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Date getCreatedate() {
		return createdate;
	}

	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}

	public String getEditor() {
		return editor;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}

	public Date getEditdate() {
		return editdate;
	}

	public void setEditdate(Date editdate) {
		this.editdate = editdate;
	}

	public String getIsdeleted() {
		return isdeleted;
	}

	public void setIsdeleted(String isdeleted) {
		this.isdeleted = isdeleted;
	}

	public String getSofttypeid() {
		return softtypeid;
	}

	public void setSofttypeid(String softtypeid) {
		this.softtypeid = softtypeid;
	}

	public String getAreatypeid() {
		return areatypeid;
	}

	public void setAreatypeid(String areatypeid) {
		this.areatypeid = areatypeid;
	}

	public String getStyleid() {
		return styleid;
	}

	public void setStyleid(String styleid) {
		this.styleid = styleid;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getDiscountthree() {
		return discountthree;
	}

	public void setDiscountthree(Double discountthree) {
		this.discountthree = discountthree;
	}

	public Double getDiscountfive() {
		return discountfive;
	}

	public void setDiscountfive(Double discountfive) {
		this.discountfive = discountfive;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getSelfid() {
		return selfid;
	}

	public void setSelfid(String selfid) {
		this.selfid = selfid;
	}
	
	

}
