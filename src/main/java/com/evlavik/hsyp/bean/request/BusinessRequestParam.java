package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

/**
 * A flat set of optional String fields, each written under the same-named JSON key. Unset fields
 * stay null, and money is a String here, unlike the int money in MineRequestParam.
 */
public class BusinessRequestParam extends BaseRequestObject {
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "addr")
    public String addr;
    @JSONField(name = "bankno")
    public String bankno;
    @JSONField(name = "bankname")
    public String bankname;
    @JSONField(name = "bankmembername")
    public String bankmembername;
    @JSONField(name = "money")
    public String money;
    @JSONField(name = "goodsid")
    public String goodsid;
    @JSONField(name = "orderid")
    public String orderid;
    @JSONField(name = "querytype")
    public String querytype;
    @JSONField(name = "kdcode")
    public String kdcode;
    @JSONField(name = "kdname")
    public String kdname;

    /**
     * thkdcode and thkdname form a second pair that sits alongside kdcode and kdname, under
     * separate keys.
     */
    @JSONField(name = "thkdcode")
    public String thkdcode;
    @JSONField(name = "thkdname")
    public String thkdname;
    @JSONField(name = "merchantsid")
    public String merchantsid;
    @JSONField(name = "ids")
    public String ids;
    @JSONField(name = "isselect")
    public String isselect;
    @JSONField(name = "tkinfo")
    public String tkinfo;
}
