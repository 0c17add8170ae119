package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.ChatEntity;

/** Receives the room's chat messages, the history first, then each new one. */
public interface HtDispatchChatMessageListener {
    void receiveChatMessage(ChatEntity chatEntity);
}
