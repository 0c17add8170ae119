/*
 * Holds the merchant-side order list as BusinessOrderListResponseParam entries, a type distinct
 * from the one used for history and detail.
 */
package com.evlavik.hsyp.bean.response.customer;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

/**
 * 商户端订单列表
 */
public class BusinessOrderListResponseObject extends BaseResponseObject {
    private List<BusinessOrderListResponseParam> data;

    public List<BusinessOrderListResponseParam> getData() {
        return data;
    }

    public void setData(List<BusinessOrderListResponseParam> data) {
        this.data = data;
    }
}
