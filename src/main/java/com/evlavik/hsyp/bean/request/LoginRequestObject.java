/*
 * Wraps a LoginRequestParam under the key "param"; ip is a second field with no JSONField
 * annotation.
 */
package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

public class LoginRequestObject extends BaseRequestObject {
    @JSONField(name = "param")
    public LoginRequestParam param;
    public String ip;
}
