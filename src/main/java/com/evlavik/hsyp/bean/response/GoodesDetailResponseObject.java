/*
 * Holds a single GoodsDetailResponseParam in data rather than a list; data is null until set.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

public class GoodesDetailResponseObject extends BaseResponseObject {
    private GoodsDetailResponseParam data;

    public GoodsDetailResponseParam getData() {
        return data;
    }

    public void setData(GoodsDetailResponseParam data) {
        this.data = data;
    }
}
