/*
 * Wraps a GoodsListRequestParam, which fastjson writes under the key "param".
 */
package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

public class GoodsListRequestObject extends BaseRequestObject {
    @JSONField(name = "param")
    public GoodsListRequestParam param;
}
