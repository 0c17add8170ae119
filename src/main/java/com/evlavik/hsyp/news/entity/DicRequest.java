/*
 * Carries an AppDicInfoParam as the param of a request built on BaseRequestEntity; the param can
 * be passed to the constructor or set later.
 */
package com.evlavik.hsyp.news.entity;

import com.evlavik.common.model.request.AppDicInfoParam;
import com.evlavik.hsyp.flea.entity.BaseRequestEntity;

public class DicRequest extends BaseRequestEntity{

    AppDicInfoParam param;

    public DicRequest(){

    }
    public DicRequest(AppDicInfoParam param){
           this.param = param;
    }

    public void setParam(AppDicInfoParam param) {
        this.param = param;
    }

    public AppDicInfoParam getParam() {
        return param;
    }
}
