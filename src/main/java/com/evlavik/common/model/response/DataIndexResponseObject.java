/*
 * Response extending BaseResponseObject whose data field is a list of DataResponseParam, stored
 * and returned as the same reference.
 */
package com.evlavik.common.model.response;

import java.util.List;

public class DataIndexResponseObject extends BaseResponseObject {
    private List<DataResponseParam> data;

    public List<DataResponseParam> getData() {
        return data;
    }

    public void setData(List<DataResponseParam> data) {
        this.data = data;
    }
}
