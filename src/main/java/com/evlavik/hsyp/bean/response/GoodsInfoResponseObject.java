package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

/**
 * Reply of the goods-detail call: the goods is the first entry of data.
 */
public class GoodsInfoResponseObject extends BaseResponseObject {

    private List<ShopListResponseParam> data;

    public List<ShopListResponseParam> getData() {
        return data;
    }
}
