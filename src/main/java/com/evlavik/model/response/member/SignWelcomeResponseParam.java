/*
 * Carries the content of the sign-in welcome page: a title, a message, the number of days signed,
 * the integral and empiricValue amounts, and a needShow flag. Fields are stored and returned as
 * given.
 */
package com.evlavik.model.response.member;

import java.io.Serializable;

/**
 * 签到欢迎页实体类
 */
public class SignWelcomeResponseParam implements Serializable {
	
	/**
	 * needShow is meant to hold one of these codes, but setNeedShow accepts any String. Comparing
	 * with NEED_SHOW_Y.equals(needShow) stays safe when needShow is null.
	 */
	public static final String NEED_SHOW_Y ="1";
	public static final String NEED_SHOW_N ="0";

	private static final long serialVersionUID = -6070509963794231490L;
	private String title;//标题
	private String info;//信息
	/**
	 * Boxed fields stay null when unset, so unboxing one, as in int d = getSignDays(), throws
	 * NullPointerException until setSignDays is called.
	 */
	private Integer signDays;
	private Double integral;
	private Double empiricValue;
	private String needShow;

    public SignWelcomeResponseParam() {
    }

    public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

    public Integer getSignDays() {
        return signDays;
    }

    public void setSignDays(Integer signDays) {
        this.signDays = signDays;
    }

    public Double getIntegral() {
        return integral;
    }

    public void setIntegral(Double integral) {
        this.integral = integral;
    }

    public Double getEmpiricValue() {
        return empiricValue;
    }

    public void setEmpiricValue(Double empiricValue) {
        this.empiricValue = empiricValue;
    }

    public String getNeedShow() {
        return needShow;
    }

    public void setNeedShow(String needShow) {
        this.needShow = needShow;
    }
}
