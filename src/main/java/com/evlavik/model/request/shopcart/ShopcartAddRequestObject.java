/*
 * Wraps the input for adding to the shopping cart by adding one ShopcartAddRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.shopcart;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 *  加入购物车输入参数实体
 */

public class ShopcartAddRequestObject extends RequestBaseObject {
    //序列化ID

    private static final long serialVersionUID = 7457383911066466009L;
    /**
     * Null until set, so callers of getParam must allow for a missing payload.
     */
    private ShopcartAddRequestParam param;



    public ShopcartAddRequestParam getParam() {
        return param;
    }

    public void setParam(ShopcartAddRequestParam param) {
        this.param = param;
    }
}
