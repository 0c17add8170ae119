/*
 * Version-check response on top of BaseResponseObject: a top-level androidVersion string plus a
 * data payload of type AppVersionObject. Both are null until set, and setting one does not touch
 * the other.
 */
package com.evlavik.common.model.response;

public class AppVersionResponseObject extends BaseResponseObject {

	private static final long serialVersionUID = 2462101144067842751L;

	/**
	 * 最新版本号
	 */
	private String androidVersion;
	private AppVersionObject data;

	public String getAndroidVersion() {return androidVersion;}

	public void setAndroidVersion(String androidVersion) {this.androidVersion = androidVersion;}

	public AppVersionObject getData() {
		return data;
	}

	public void setData(AppVersionObject data) {
		this.data = data;
	}
}
