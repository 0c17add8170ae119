/*
 * Holds a BannersInfoRequestParam payload on top of RequestBaseObject and returns it exactly as it
 * was set.
 */
package com.evlavik.model.request.banners;

import com.evlavik.model.request.base.RequestBaseObject;

public class BannersInfoRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 7457383911066466009L;
    /**
     * Stays null until setParam runs, and getParam hands back this same reference.
     */
    private BannersInfoRequestParam param;

    /**
     * 获取param
     *
     * @return
     */
    public BannersInfoRequestParam getParam() {
        return param;
    }

    /**
     * 设置param
     *
     * @param param
     */
    public void setParam(BannersInfoRequestParam param) {
        this.param = param;
    }
}
