/*
 * A read-only, Serializable value holder for one balance record.
 */
package com.evlavik.hsyp.bean.response;

import java.io.Serializable;

/**
 * A balance record.
 */
public class UCBListResponseParam implements Serializable {

    private String title;
    private String showMoney;
    private String createdate;
    /** 1: income, otherwise expense */
    private int sztype;

    public String getTitle() {
        return title;
    }

    public String getShowMoney() {
        return showMoney;
    }

    public String getCreatedate() {
        return createdate;
    }

    public int getSztype() {
        return sztype;
    }
}
