/*
 * Holds one notice in data, reusing the NoticeListResponseParam type that the notice list carries.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

public class NoticeResponseObject extends BaseResponseObject {
    private NoticeListResponseParam data;

    public NoticeListResponseParam getData() {
        return data;
    }

    public void setData(NoticeListResponseParam data) {
        this.data = data;
    }
}
