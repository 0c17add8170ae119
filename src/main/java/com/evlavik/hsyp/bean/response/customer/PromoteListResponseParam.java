/*
 * Holds one goods promotion as read from a reply: its name, where it is shown, its length in days,
 * its start and end dates, an image and its review status. Every field is read-only.
 */
package com.evlavik.hsyp.bean.response.customer;

import java.io.Serializable;

/**
 * A goods promotion.
 */
public class PromoteListResponseParam implements Serializable {

    private String id;
    private String name;
    /** where it is shown */
    private String addr;
    /** length in days */
    private int days;
    /**
     * The dates stay as the text the server sends, since nothing here parses them.
     */
    private String createdate;
    /** end date */
    private String asOfDate;
    private String goodsimgurlFull;
    /** 0: under review, 1: running, 2: rejected */
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public int getDays() {
        return days;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getAsOfDate() {
        return asOfDate;
    }

    public String getGoodsimgurlFull() {
        return goodsimgurlFull;
    }

    public int getStatus() {
        return status;
    }
}
