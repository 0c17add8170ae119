package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One name/val pair, written under the keys "name" and "val"; it is Serializable, so it can also
 * travel inside a Bundle or Intent.
 */
public class BusinessGoodsSkyRequestParam implements Serializable {
    @JSONField(name = "val")
    public String val;
    @JSONField(name = "name")
    public String name;

    public BusinessGoodsSkyRequestParam() {
    }

    /**
     * Takes name first and val second, the reverse of the field order.
     */
    public BusinessGoodsSkyRequestParam(String name, String val) {
        this.name = name;
        this.val = val;
    }
}
