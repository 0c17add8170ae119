/*
 * Serializable holder whose data field is one ChatAddMemberRequestMessag; it has no base class, so
 * it carries no inherited envelope fields.
 */
package com.evlavik.common.model.response;

import com.evlavik.common.model.request.ChatAddMemberRequestMessag;

import java.io.Serializable;

public class ChatAddMemberListResonseObject implements Serializable{

    private ChatAddMemberRequestMessag data;

    public ChatAddMemberRequestMessag getData() {
        return data;
    }

    public void setData(ChatAddMemberRequestMessag data) {
        this.data = data;
    }
}
