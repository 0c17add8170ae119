/*
 * Holds a CollectsAddRequestParam payload on top of RequestBaseObject and returns it exactly as it
 * was set.
 */
package com.evlavik.model.request.collects;

import com.evlavik.model.request.base.RequestBaseObject;

public class CollectsAddRequestObject extends RequestBaseObject {
    private static final long serialVersionUID = 7457383911066466009L;
    /**
     * Stays null until setParam runs, and getParam hands back this same reference.
     */
    private CollectsAddRequestParam param;

    /**
     * 获取参数
     * @return
     */
    public CollectsAddRequestParam getParam() {
        return param;
    }

    /**
     * 设置参数
     * @param param
     */
    public void setParam(CollectsAddRequestParam param) {
        this.param = param;
    }
}
