/*
 * Holds one merchant-side order detail in data as a BusinessOrderInfoResponseParam; data stays
 * null until set.
 */
package com.evlavik.hsyp.bean.response.customer;

import com.evlavik.common.model.response.BaseResponseObject;

/**
 * 商户端订单详情
 */
public class BusinessOrderInfoResponseObject extends BaseResponseObject {
    private BusinessOrderInfoResponseParam data;

    public BusinessOrderInfoResponseParam getData() {
        return data;
    }

    public void setData(BusinessOrderInfoResponseParam data) {
        this.data = data;
    }
}
