/*
 * Serializable holder for a list of ChatMessageRequestMessag under data. The getter returns the
 * stored list itself, so changes a caller makes to it show up in this object.
 */
package com.evlavik.common.model.response;

import com.evlavik.common.model.request.ChatMessageRequestMessag;

import java.io.Serializable;
import java.util.List;

public class ChatMessageTxtListResonseObject implements Serializable{

    private List<ChatMessageRequestMessag> data;

    public List<ChatMessageRequestMessag> getData() {
        return data;
    }

    public void setData(List<ChatMessageRequestMessag> data) {
        this.data = data;
    }

}
