/*
 * Holds one merchant-side goods record in data as a BusinessGoodsInfoResponseParam, using the same
 * type that the goods list carries.
 */
package com.evlavik.hsyp.bean.response.customer;

import com.evlavik.common.model.response.BaseResponseObject;

/**
 * 商户端商品对象
 */
public class BusinessGoodsInfoResponseObject extends BaseResponseObject {
    private BusinessGoodsInfoResponseParam data;

    public BusinessGoodsInfoResponseParam getData() {
        return data;
    }

    public void setData(BusinessGoodsInfoResponseParam data) {
        this.data = data;
    }
}
