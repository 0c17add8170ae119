/*
 * Wraps a LiveRequestParam, which fastjson writes under the key "param".
 */
package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

public class LiveRequestObject extends BaseRequestObject {
    @JSONField(name = "param")
    public LiveRequestParam param;
}
