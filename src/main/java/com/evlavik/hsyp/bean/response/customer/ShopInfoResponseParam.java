/*
 * Holds a merchant shop as returned by the server. It covers the review status and the reason for
 * a rejection, the category, the address and contact, the shipping fee, the logo and licence
 * images, the balances, and the counts of orders to ship and after-sale requests. It also holds
 * the bank card. Most fields are read-only. The balance pair (money, showMoney) and the three bank
 * fields have setters, so these can be changed on the held object.
 */
package com.evlavik.hsyp.bean.response.customer;

import java.io.Serializable;

/**
 * A merchant shop with its balance and bank card.
 */
public class ShopInfoResponseParam implements Serializable {

    private String id;
    private String name;
    /** 0: under review, 1: approved, others: rejected */
    private int status;
    /** reason of a rejection */
    private String reason;
    private String categoryid;
    private String categoryname;
    private String addr;
    private String linkname;
    private String linkphone;
    /** shipping fee */
    private String showFree;
    /** logo */
    private String imgurl;
    private String imgurlFull;
    /** business licence */
    private String yyzzimg;
    private String yyzzimgFull;
    /** balance that can be withdrawn */
    private String money;
    /**
     * showMoney is a separate field from money, and setting one leaves the other unchanged.
     */
    private String showMoney;
    private String showOrdermoney;
    /** orders to ship */
    private int dfhNum;
    /** after-sale requests */
    private int shNum;
    private String bankmembername;
    /**
     * The card number is kept as text, so leading zeros survive. Nothing here checks its format.
     */
    private String bankno;
    private String bankname;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getAddr() {
        return addr;
    }

    public String getLinkname() {
        return linkname;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public String getShowFree() {
        return showFree;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getImgurlFull() {
        return imgurlFull;
    }

    public String getYyzzimg() {
        return yyzzimg;
    }

    public String getYyzzimgFull() {
        return yyzzimgFull;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getShowMoney() {
        return showMoney;
    }

    public void setShowMoney(String showMoney) {
        this.showMoney = showMoney;
    }

    public String getShowOrdermoney() {
        return showOrdermoney;
    }

    public int getDfhNum() {
        return dfhNum;
    }

    public int getShNum() {
        return shNum;
    }

    public String getBankmembername() {
        return bankmembername;
    }

    public void setBankmembername(String bankmembername) {
        this.bankmembername = bankmembername;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
