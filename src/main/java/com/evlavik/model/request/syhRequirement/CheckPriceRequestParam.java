/*
 * Carries the inputs for a price check: service range, area type and style as string ids, plus a
 * count of spaces.
 */
package com.evlavik.model.request.syhRequirement;

import java.io.Serializable;

public class CheckPriceRequestParam implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String softTypeId;
	// 面积类型id
	private String areaTypeId;
	private String styleId;
	// 空间数量
	private int spaceNum;
	public String getSoftTypeId() {
		return softTypeId;
	}
	public void setSoftTypeId(String softTypeId) {
		this.softTypeId = softTypeId;
	}
	public String getAreaTypeId() {
		return areaTypeId;
	}
	public void setAreaTypeId(String areaTypeId) {
		this.areaTypeId = areaTypeId;
	}
	public String getStyleId() {
		return styleId;
	}
	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}
	public int getSpaceNum() {
		return spaceNum;
	}
	public void setSpaceNum(int spaceNum) {
		this.spaceNum = spaceNum;
	}

	
	
	
}
