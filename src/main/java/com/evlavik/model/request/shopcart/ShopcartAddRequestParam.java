/*
 * Serializable cart-add payload holding a record id, an attribute id and a quantity, each stored
 * and returned through plain accessors.
 */
package com.evlavik.model.request.shopcart;

import java.io.Serializable;

/**
 *  加入购物车输入参数实体
 */

public class ShopcartAddRequestParam implements Serializable {
    //序列化ID

    private static final long serialVersionUID = 8105137741079733951L;

    private String recordId;
    private String attrId;
    /**
     * Primitive int, so it reads 0 rather than null when never set; the setter accepts any value,
     * including negatives.
     */
    private int num;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
