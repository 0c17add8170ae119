/*
 * Carries one ChatMessageRequestMessag, exposed as messages, on top of the fields inherited from
 * BaseRequestObject; it is null until setMessages is called.
 */
package com.evlavik.common.model.request;

public class ChatMessageRequestChatParam  extends BaseRequestObject {

    /**
     * 消息内容体
     */
    private ChatMessageRequestMessag messages;

    public ChatMessageRequestMessag getMessages() {
        return messages;
    }

    public void setMessages(ChatMessageRequestMessag messages) {
        this.messages = messages;
    }
}
