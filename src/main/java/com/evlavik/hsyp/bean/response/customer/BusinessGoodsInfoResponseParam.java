/*
 * Holds all fields of a merchant goods in one class, but only the fields of the shape an instance
 * stands for are filled. The rest stay null, 0 or false. Setters exist only for the fields callers
 * fill when building a cart group or order themselves: id, name, price, categroyid, merchantsfree,
 * type, listData and the check flag. The shipping fee appears twice with different types: free is
 * a String of cents, and merchantsfree is a double.
 */
package com.evlavik.hsyp.bean.response.customer;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant goods. Also used for a cart group (merchantsname, merchantsfree, listData) and for
 * the order handed to the confirm screen (name, price, type, listData).
 */
public class BusinessGoodsInfoResponseParam implements Serializable {

    private String id;
    private String name;
    /** description */
    private String info;
    /** price as entered; on a built order the total to pay */
    private String price;
    private String showPrice;
    /** stock */
    private String num;
    /** 0: under review, 1: approved, 2: rejected */
    private int status;
    /** 0: off the shelf, otherwise on */
    private int isup;
    /** reason of a rejection */
    private String checkinfo;
    private String imgurl;
    private String imgurlFull;
    /** gallery urls */
    private List<String> imgurlList;
    /** label names */
    private List<String> lableList;
    /** specifications */
    private List<BusinessGoodsSkyResponseParam> skyList;
    private String categroyid;
    private String createdate;
    /** shipping fee in cents */
    private String free;
    private String merchantsid;
    private String merchantsname;
    private String merchantsimgurlFull;
    private String merchantslinkname;
    private String merchantsphone;
    /** shipping fee */
    private double merchantsfree;
    /** 1: buy now, otherwise from the cart */
    private int type;
    /** cart rows */
    private List<ShopCarInfoResponseParam> listData;
    /**
     * A local selection flag that defaults to false; it is not transient, so it is serialized with
     * the rest.
     */
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public int getIsup() {
        return isup;
    }

    public String getCheckinfo() {
        return checkinfo;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getImgurlFull() {
        return imgurlFull;
    }

    public List<String> getImgurlList() {
        return imgurlList;
    }

    public List<String> getLableList() {
        return lableList;
    }

    public List<BusinessGoodsSkyResponseParam> getSkyList() {
        return skyList;
    }

    public String getCategroyid() {
        return categroyid;
    }

    public void setCategroyid(String categroyid) {
        this.categroyid = categroyid;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getFree() {
        return free;
    }

    public String getMerchantsid() {
        return merchantsid;
    }

    public String getMerchantsname() {
        return merchantsname;
    }

    public String getMerchantsimgurlFull() {
        return merchantsimgurlFull;
    }

    public String getMerchantslinkname() {
        return merchantslinkname;
    }

    public String getMerchantsphone() {
        return merchantsphone;
    }

    public double getMerchantsfree() {
        return merchantsfree;
    }

    public void setMerchantsfree(double merchantsfree) {
        this.merchantsfree = merchantsfree;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ShopCarInfoResponseParam> getListData() {
        return listData;
    }

    public void setListData(List<ShopCarInfoResponseParam> listData) {
        // Stores the caller's list reference, so later changes to that list show here.
        this.listData = listData;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
