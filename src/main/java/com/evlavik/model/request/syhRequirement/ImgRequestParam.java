/*
 * Describes one image by its URL, plus a string flag that marks whether it is the default image.
 */
package com.evlavik.model.request.syhRequirement;

import java.io.Serializable;

public class ImgRequestParam implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String img; // 图片url
	private String isdefault; // 是否默认
	/**
	 * These are the values meant for isdefault, "1" for default and "0" otherwise; the setter
	 * itself accepts any string.
	 */
	public final static String ISDEFAULT_YES="1";
	public final static String ISDEFAULT_NO="0";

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
