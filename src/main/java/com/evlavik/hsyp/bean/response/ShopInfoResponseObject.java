/*
 * Holds one shop in data, typed as ShopListResponseParam, the same type that shop lists use.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

public class ShopInfoResponseObject extends BaseResponseObject {
    private ShopListResponseParam data;

    public ShopListResponseParam getData() {
        return data;
    }

    public void setData(ShopListResponseParam data) {
        this.data = data;
    }
}
