package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

/**
 * Address fields for a request, each under its own JSON key. isdefault is a primitive int, so it
 * holds 0 when never set, while unset String fields stay null.
 */
public class AddressRequestParam extends BaseRequestObject {
    @JSONField(name = "addr")
    public String addr;
    @JSONField(name = "linkname")
    public String linkname;
    @JSONField(name = "linkphone")
    public String linkphone;
    @JSONField(name = "areaid")
    public String areaid;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "areaname")
    public String areaname;
    @JSONField(name = "isdefault")
    public int isdefault;
}
