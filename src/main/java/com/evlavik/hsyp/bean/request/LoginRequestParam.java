package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

/**
 * A flat set of optional String fields, each written under the same-named JSON key, with null for
 * any field left unset.
 */
public class LoginRequestParam extends BaseRequestObject {
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "phone")
    public String phone;
    @JSONField(name = "checkcode")
    public String checkcode;
    /**
     * password and loginpassword are separate fields under separate keys, so setting one leaves
     * the other null.
     */
    @JSONField(name = "password")
    public String password;
    @JSONField(name = "seller")
    public String seller;
    @JSONField(name = "ids")
    public String ids;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "alipayimg")
    public String alipayimg;
    @JSONField(name = "wximg")
    public String wximg;
    @JSONField(name = "imgurl")
    public String imgurl;
    @JSONField(name = "materialId")
    public String materialId;
    @JSONField(name = "signimg")
    public String signimg;
    @JSONField(name = "q")
    public String q;
    @JSONField(name = "addr")
    public String addr;
    @JSONField(name = "queryType")
    public String queryType;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "status")
    public String status;

    @JSONField(name = "bankusername")
    public String bankusername;
    @JSONField(name = "bankname")
    public String bankname;
    @JSONField(name = "bankno")
    public String bankno;
    @JSONField(name = "loginpassword")
    public String loginpassword;
    /**
     * Has no JSONField annotation and is reached through getOrigin and setOrigin, whose names
     * differ from the field's, as in GoodsListRequestParam.
     */
    public String code;

    public String getOrigin() {
        return code;
    }

    public void setOrigin(String code) {
        this.code = code;
    }


}
