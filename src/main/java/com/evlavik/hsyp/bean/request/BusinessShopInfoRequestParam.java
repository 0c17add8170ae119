package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

/**
 * Shop fields for a request, each under a same-named JSON key. All are Strings, including the
 * image fields imgurl and yyzzimg, and free.
 */
public class BusinessShopInfoRequestParam extends BaseRequestObject {
    @JSONField(name = "imgurl")
    public String imgurl;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "addr")
    public String addr;
    @JSONField(name = "categoryid")
    public String categoryid;
    @JSONField(name = "linkname")
    public String linkname;
    @JSONField(name = "linkphone")
    public String linkphone;
    @JSONField(name = "yyzzimg")
    public String yyzzimg;
    @JSONField(name = "free")
    public String free;
}
