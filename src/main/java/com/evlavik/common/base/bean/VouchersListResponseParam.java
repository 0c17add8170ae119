package com.evlavik.common.base.bean;

import java.io.Serializable;

/**
 * A voucher: usable only when isFail, status and isuse are all 0.
 */
public class VouchersListResponseParam implements Serializable {

    private String id;
    private String categoryid;
    /** amount taken off the price */
    private double showPrice;
    /** expiry date */
    private String faildate;
    /** 1: expired */
    private int isFail;
    /** 1: not usable yet */
    private int status;
    /** 1: used */
    private int isuse;
    /** 1: locked */
    private int isall;

    public String getId() {
        return id;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public double getShowPrice() {
        return showPrice;
    }

    public String getFaildate() {
        return faildate;
    }

    public int getIsFail() {
        return isFail;
    }

    public int getStatus() {
        return status;
    }

    public int getIsuse() {
        return isuse;
    }

    public int getIsall() {
        return isall;
    }
}
