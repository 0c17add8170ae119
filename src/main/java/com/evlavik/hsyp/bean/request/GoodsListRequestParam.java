package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

/**
 * Query and payment fields for a goods request, each under a same-named JSON key.
 */
public class GoodsListRequestParam extends BaseRequestObject {
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "categoryid")
    public String categoryid;
    @JSONField(name = "objid")
    public String objid;
    @JSONField(name = "vouid")
    public String vouid;
    @JSONField(name = "payimg")
    public String payimg;
    @JSONField(name = "paytype")
    public String paytype;


    public GoodsListRequestParam() {
    }

    /**
     * Fills only type and categoryid; the other fields stay null.
     */
    public GoodsListRequestParam(String type, String categoryid) {
        this.type = type;
        this.categoryid = categoryid;
    }

    /**
     * Has no JSONField annotation and is read and written through getOrigin and setOrigin, whose
     * names differ from the field's.
     */
    public String code;

    public String getOrigin() {
        return code;
    }

    public void setOrigin(String code) {
        this.code = code;
    }
}
