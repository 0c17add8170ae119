package com.evlavik.common.model.request;

import java.io.Serializable;

/**
 * One chat message body (ChatMessageRequestChatParam.messages, ChatMessageTxtListResonseObject
 * items); no fields are read by the app.
 */
public class ChatMessageRequestMessag implements Serializable {
}
