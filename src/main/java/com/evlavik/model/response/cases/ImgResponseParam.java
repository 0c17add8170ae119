/*
 * One image entry: its address, plus a string flag that marks whether it is the default image.
 */
package com.evlavik.model.response.cases;

import java.io.Serializable;

/**
 * 图片
 */
public class ImgResponseParam implements Serializable {

	private static final long serialVersionUID = -1583252480087863396L;
	/**
	 * Values for isdefault. It is a String, so compare it with equals against these constants.
	 */
	public static final  String ISDEFAULT_YES="1";//是
	public static final  String ISDEFAULT_NO="0";//否
	private String img;//图片地址
	/**
	 * Not checked against the constants. Any string, or null, can be stored.
	 */
	private String isdefault;//是否默认图片(0.否；1.是)
	
	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getIsdefault() {
		return isdefault;
	}

	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}

	
}
