package com.evlavik.common.model.request;

import java.io.Serializable;

/**
 * Reply payload of the chat add-member call (ChatAddMemberListResonseObject.data); no fields are
 * read by the app.
 */
public class ChatAddMemberRequestMessag implements Serializable {
}
