/*
 * Holds one cart row: the row id, goods id, name, image, display price, quantity and a checked
 * flag. Unlike most replies here, all fields but id have setters, so the held object can be
 * changed in place, for example when the quantity or the selection changes.
 */
package com.evlavik.hsyp.bean.response.customer;

import java.io.Serializable;

/**
 * A cart row: one goods and its quantity.
 */
public class ShopCarInfoResponseParam implements Serializable {

    private String id;
    private String goodsid;
    private String goodsname;
    private String goodsimgurlFull;
    /**
     * This is a double, not text like the prices in the other replies, so it can take part in
     * arithmetic directly.
     */
    private double showPrice;
    private int num;
    /**
     * Gson matches the JSON key isCheck to this field, while the accessors are named isCheck and
     * setCheck.
     */
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsimgurlFull() {
        return goodsimgurlFull;
    }

    public void setGoodsimgurlFull(String goodsimgurlFull) {
        this.goodsimgurlFull = goodsimgurlFull;
    }

    public double getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
