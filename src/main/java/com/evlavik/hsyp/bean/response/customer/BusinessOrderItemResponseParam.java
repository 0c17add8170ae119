/*
 * Holds one goods line of a merchant order: its name, full image address, display price and
 * quantity. BusinessOrderInfoResponseParam lists these in orderDetailList, and they can only be
 * read through getters.
 */
package com.evlavik.hsyp.bean.response.customer;

import java.io.Serializable;

/**
 * A goods line of a merchant order.
 */
public class BusinessOrderItemResponseParam implements Serializable {

    private String goodsname;
    private String goodsimgurlFull;
    private String showGoodsprice;
    private int num;

    public String getGoodsname() {
        return goodsname;
    }

    public String getGoodsimgurlFull() {
        return goodsimgurlFull;
    }

    public String getShowGoodsprice() {
        return showGoodsprice;
    }

    public int getNum() {
        return num;
    }
}
