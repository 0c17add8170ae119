package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

/**
 * Reply of the unread-count call.
 */
public class NoticeNumResponseObject extends BaseResponseObject {

    /** unread count */
    private String data;

    public String getData() {
        return data;
    }
}
