package com.evlavik.common.base.bean;

import java.io.Serializable;

/**
 * A goods entry of the goods list (also the goods of an order).
 */
public class GoodsListResponseParam implements Serializable {

    private String id;
    private String name;
    private String imgurlFull;
    private String goodsname;
    /** 0: on sale, 1: in trade, others: sold out */
    private int status;
    private String showPrice;
    /** count-down in milliseconds */
    private long daojishi;
    /** blind-box image, read directly */
    public String mangheImg;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgurlFull() {
        return imgurlFull;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public long getDaojishi() {
        return daojishi;
    }
}
