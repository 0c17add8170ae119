// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

/** The room's chat: sends a message and passes each message of the room to the listener. */
public class ChatPresenterImpl {
    private HtDispatchChatMessageListener listener;
    private final Emitter.Listener chatListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject message = ((JSONObject) args[0]).optJSONObject("args");
            if (message != null) dispatch(ChatEntity.from(message));
        }
    };

    public ChatPresenterImpl(Context context) {
        SocketManager.getInstance().on("chat:send", chatListener);
    }

    public void setOnDispatchChatListener(HtDispatchChatMessageListener listener) {
        this.listener = listener;
    }

    public void sendMessage(String msg, final Callback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("msg", msg);
        } catch (Exception ignored) {
        }
        SocketManager.getInstance().emit("chat:send", data, new Ack() {
            @Override
            public void call(final Object... args) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.call(args);
                    }
                });
            }
        });
    }

    public void dispatchChatList(JSONArray list) {
        for (int i = 0; list != null && i < list.length(); i++) {
            dispatch(ChatEntity.from(list.optJSONObject(i)));
        }
    }

    private void dispatch(final ChatEntity chat) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.receiveChatMessage(chat);
            }
        });
    }

    public void destroy() {
        SocketManager.getInstance().off("chat:send", chatListener);
        listener = null;
    }
}
