/*
 * Wraps the goods list in data. The getter hands back the same list reference that was stored, so
 * a caller that changes it also changes this response.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.base.bean.GoodsListResponseParam;
import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

/**
 *商品列表
 */
public class GoodsListResponseObject extends BaseResponseObject {

    /**
     * Uses GoodsListResponseParam from com.evlavik.common.base.bean, not this package; null until
     * set.
     */
    private List<GoodsListResponseParam> data;

    public List<GoodsListResponseParam> getData() {
        return data;
    }

    public void setData(List<GoodsListResponseParam> data) {
        this.data = data;
    }
}
