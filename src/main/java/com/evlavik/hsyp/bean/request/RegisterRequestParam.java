/*
 * Carries the registration form values as public fields. Each field is mapped by @JSONField to a
 * JSON key that matches its own name, so renaming a field leaves the wire format unchanged.
 */
package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

public class RegisterRequestParam extends BaseRequestObject {
    @JSONField(name = "realname")
    public String realname;
    @JSONField(name = "cardnum")
    public String cardnum;
    @JSONField(name = "cardimg1")
    public String cardimg1;
    @JSONField(name = "cardimg2")
    public String cardimg2;
    @JSONField(name = "phone")
    public String phone;
    @JSONField(name = "reccode")
    public String reccode;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "loginpassword")
    public String loginpassword;
    @JSONField(name = "paypassword")
    public String paypassword;
    @JSONField(name = "checkcode")
    public String checkcode;

    /**
     * Declared explicitly because adding the six-argument constructor removes Java's implicit
     * no-argument one.
     */
    public RegisterRequestParam() {
    }

    /**
     * Fills only six fields, leaving realname, cardnum, cardimg1 and cardimg2 null. The parameters
     * run phone, checkcode, nickname, loginpassword, paypassword, reccode, not the field order, so
     * callers must pass checkcode second.
     */
    public RegisterRequestParam(String phone, String checkcode, String nickname, String loginpassword, String paypassword, String reccode) {
        this.phone = phone;
        this.reccode = reccode;
        this.nickname = nickname;
        this.loginpassword = loginpassword;
        this.paypassword = paypassword;
        this.checkcode = checkcode;
    }
}
