/*
 * Carries an integer type plus one optional payload chosen by the constructor used: goods details,
 * shop details or a text string, while the other payloads start as null. It is Serializable, so
 * the payload types must be serializable as well for a filled event to be serialized.
 */
package com.evlavik.hsyp.model;

import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam;
import com.evlavik.hsyp.bean.response.customer.ShopInfoResponseParam;

import java.io.Serializable;

public class BusinessEvent implements Serializable {
    /**
     * Every constructor except the no-argument one sets type.
     */
    private int type;
    private BusinessGoodsInfoResponseParam content;
    public ShopInfoResponseParam shopInfo;
    private String info;

    public String getInfo() {
        return info;
    }

    public BusinessGoodsInfoResponseParam getContent() {
        return content;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public BusinessEvent(int type, BusinessGoodsInfoResponseParam content ) {
        this.type = type;
        this.content = content;
    }

    public BusinessEvent(){

    }

    public BusinessEvent(int type, String info) {
        this.type = type;
        this.info = info;
    }

    public BusinessEvent(int type) {
        this.type = type;
    }
    public BusinessEvent(int type, ShopInfoResponseParam shopInfo) {
        this.type = type;
        this.shopInfo = shopInfo;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
