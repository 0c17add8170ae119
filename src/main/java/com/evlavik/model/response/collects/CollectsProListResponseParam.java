/*
 * Holds one collected product entry: a name, a record id, an image string, a price, and a creation
 * date kept as text. The getters and setters only store and return values, with no validation or
 * conversion.
 */
package com.evlavik.model.response.collects;

import java.io.Serializable;

public class CollectsProListResponseParam implements Serializable {

	private static final long serialVersionUID = -1583252480087863396L;
	private String name;
	private String recordId;
	private String imgurl;
	/**
	 * Held as a double, so a decimal amount such as 0.1 is stored as its nearest binary value; an
	 * unset price reads as 0.0.
	 */
	private double price;
	/**
	 * Kept as a string, so no date parsing or format check happens here; the text comes back
	 * exactly as it was set.
	 */
	private String createDateStr;
	
	
	
	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return recordId
	 */
	public String getRecordId() {
		return recordId;
	}
	/**
	 * @return imgurl
	 */
	public String getImgurl() {
		return imgurl;
	}
	/**
	 * @return price
	 */
	public double getPrice() {
		return price;
	}
	/**
	 * @return createDateStr
	 */
	public String getCreateDateStr() {
		return createDateStr;
	}
	/**
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param recordId
	 */
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	/**
	 * @param imgurl
	 */
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	/**
	 * @param price
	 */
	public void setPrice(double price) {
		this.price = price;
	}
	/**
	 * @param createDateStr
	 */
	public void setCreateDateStr(String createDateStr) {
		this.createDateStr = createDateStr;
	}

}
