package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

/**
 * Reply of the shop goods list and search calls.
 */
public class ShopListResponseObject extends BaseResponseObject {

    private List<ShopListResponseParam> data;

    public List<ShopListResponseParam> getData() {
        return data;
    }
}
