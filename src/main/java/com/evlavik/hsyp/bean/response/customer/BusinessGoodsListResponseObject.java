/*
 * Holds the merchant-side goods list as BusinessGoodsInfoResponseParam entries, the same element
 * type as the single-goods response.
 */
package com.evlavik.hsyp.bean.response.customer;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

/**
 * 商户端商品列表
 */
public class BusinessGoodsListResponseObject extends BaseResponseObject {
    private List<BusinessGoodsInfoResponseParam> data;

    public List<BusinessGoodsInfoResponseParam> getData() {
        return data;
    }

    public void setData(List<BusinessGoodsInfoResponseParam> data) {
        this.data = data;
    }
}
