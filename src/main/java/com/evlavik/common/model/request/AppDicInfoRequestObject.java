/*
 * Wraps one AppDicInfoParam as the param of a request that inherits its shared fields from
 * BaseRequestObject. The parameter can be passed to the constructor or set later with setParam,
 * and it stays null until one of those runs.
 */
package com.evlavik.common.model.request;

/**
*
 * 字典接口
 *
 */
public class AppDicInfoRequestObject extends BaseRequestObject {
    AppDicInfoParam param;

    public AppDicInfoRequestObject() {}

    public AppDicInfoRequestObject(AppDicInfoParam appDicInfoParam) {
        this.param = appDicInfoParam;
    }

    public void setParam(AppDicInfoParam appDicInfoParam) {
        this.param = appDicInfoParam;
    }

    public AppDicInfoParam getParam() {
        return this.param;
    }
}
