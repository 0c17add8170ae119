/*
 * Wraps the registration fields in a RegisterRequestParam that fastjson reads and writes under the
 * JSON key "param".
 */
package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

/**
 * 注册
 */
public class RegisterRequestObject extends BaseRequestObject {
    @JSONField(name = "param")
    public RegisterRequestParam param;
}
