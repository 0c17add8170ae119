/*
 * Wraps the input for filing a new report by adding one ReportsAddRequestParam to
 * RequestBaseObject.
 */
package com.evlavik.model.request.reports;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 *  新增举报输入参数实体
 */

public class ReportsAddRequestObject extends RequestBaseObject {
    //序列化ID

    private static final long serialVersionUID = 7457383911066466009L;

    /**
     * Null until setParam runs; the getter returns the stored reference as is.
     */
    private ReportsAddRequestParam param;


    public ReportsAddRequestParam getParam() {
        return param;
    }

    public void setParam(ReportsAddRequestParam param) {
        this.param = param;
    }
}
