package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

/**
 * Account fields for a request, each under its own JSON key. money is a primitive int, so it is 0
 * whenever a constructor without it is used.
 */
public class MineRequestParam extends BaseRequestObject {
    @JSONField(name = "phone")
    public String phone;
    @JSONField(name = "realname")
    public String realname;
    @JSONField(name = "sztype")
    public String sztype;
    @JSONField(name = "money")
    public int money;
    @JSONField(name = "paypassword")
    public String paypassword;

    public MineRequestParam() {
    }

    public MineRequestParam(String phone, String realname) {
        this.phone = phone;
        this.realname = realname;
    }
    /**
     * Stores its password argument in paypassword and sets money. The two-argument form leaves
     * money at 0 and paypassword null.
     */
    public MineRequestParam( String phone, String realname,int money,String password) {
        this.phone = phone;
        this.realname = realname;
        this.money = money;
        this.paypassword = password;
    }
}
