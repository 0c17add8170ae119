/*
 * Holds one shop in data as the ShopInfoResponseParam type from this customer package, not the
 * shop type that the outer response package uses.
 */
package com.evlavik.hsyp.bean.response.customer;

import com.evlavik.common.model.response.BaseResponseObject;

/**
 * 商户端店铺信息
 */
public class BusinessShopInfoResponseObject extends BaseResponseObject {
    private ShopInfoResponseParam data;

    public ShopInfoResponseParam getData() {
        return data;
    }

    public void setData(ShopInfoResponseParam data) {
        this.data = data;
    }
}
