/*
 * Wraps the input for casting a vote by adding one SquVoteAddRequestParam to RequestBaseObject.
 */
package com.evlavik.model.request.squ;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 工队营地投票
 */
public class SquVoteAddRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;


    /**
     * Null until set, because no default payload is created.
     */
    private SquVoteAddRequestParam param;

    public SquVoteAddRequestParam getParam() {
        return param;
    }

    public void setParam(SquVoteAddRequestParam param) {
        this.param = param;
    }
}
