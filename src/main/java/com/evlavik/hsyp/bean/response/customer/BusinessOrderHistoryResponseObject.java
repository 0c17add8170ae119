/*
 * Holds merchant-side order history as a list of BusinessOrderInfoResponseParam, the same type
 * that the order detail response uses, rather than the order list's element type.
 */
package com.evlavik.hsyp.bean.response.customer;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

/**
 * 商户端历史订单
 */
public class BusinessOrderHistoryResponseObject extends BaseResponseObject {
    private List<BusinessOrderInfoResponseParam> data;

    public List<BusinessOrderInfoResponseParam> getData() {
        return data;
    }

    public void setData(List<BusinessOrderInfoResponseParam> data) {
        this.data = data;
    }
}
