package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

/**
 * Order fields for a request, each under a same-named JSON key. All seven are Strings, including
 * price and free, and stay null unless set.
 */
public class BusinessOrderRequestParam extends BaseRequestObject {
    @JSONField(name = "orderid")
    public String orderid;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "addrid")
    public String addrid;
    @JSONField(name = "shopcarids")
    public String shopcarids;
    @JSONField(name = "free")
    public String free;
    @JSONField(name = "goodsid")
    public String goodsid;
    @JSONField(name = "price")
    public String price;
}
