package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.utils.oss.OSSFileBean;

import java.util.List;

/**
 * Goods fields for a merchant request. Every field except imgList is a String, including num and
 * price.
 */
public class BusinessGoodsInfoRequestParam extends BaseRequestObject {
    @JSONField(name = "imgurl")
    public String imgurl;
    @JSONField(name = "imgurlList")
    public String imgurlList;
    @JSONField(name = "lableids")
    public String lableids;
    @JSONField(name = "num")
    public String num;
    @JSONField(name = "info")
    public String info;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "price")
    public String price;
    @JSONField(name = "merchantsid")
    public String merchantsid;
    @JSONField(name = "categoryid")
    public String categoryid;
    @JSONField(name = "skyList")
    public String skyList;
    /**
     * This annotation binds to imgList below despite the blank line. imgList is sent as a list of
     * OSSFileBean objects, while imgurlList and skyList are carried as plain strings.
     */
    @JSONField(name = "imgList")

    public List<OSSFileBean> imgList;


}
