/*
 * Serializable value holder for one product attribute entry: an id, a name, price and stock, a
 * promotion flag with its price, an end date string, and hour, minute and second counts. Each
 * field is set and read through a plain getter and setter pair, with no validation and no derived
 * values.
 */
package com.evlavik.model.response.products;

import java.io.Serializable;

public class ProductAttrResponseParam implements Serializable {
    /**
     * Fixed stream version id; keep it unchanged so that earlier serialized instances still
     * deserialize.
     */
    private static final long serialVersionUID = -1583252480087863396L;
    // 主键
    private String attrId;
    private double price;
    /**
     * Held as a String, not a boolean; its accepted values are set by callers.
     */
    private  String ispromot;
    private double promotProce;
    private  int stock;
    /**
     * The three long counts are stored independently; nothing here derives them from endDate or
     * keeps them consistent with it.
     */
    private long lHours;

    private long lMinutes;

    private long lSeconds;
    /**
     * 结束时间
     */
    private String  endDate;
    private String name;

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getIspromot() {
        return ispromot;
    }

    public void setIspromot(String ispromot) {
        this.ispromot = ispromot;
    }

    public double getPromotProce() {
        return promotProce;
    }

    public void setPromotProce(double promotProce) {
        this.promotProce = promotProce;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public long getlHours() {
        return lHours;
    }

    public void setlHours(long lHours) {
        this.lHours = lHours;
    }

    public long getlMinutes() {
        return lMinutes;
    }

    public void setlMinutes(long lMinutes) {
        this.lMinutes = lMinutes;
    }

    public long getlSeconds() {
        return lSeconds;
    }

    public void setlSeconds(long lSeconds) {
        this.lSeconds = lSeconds;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
