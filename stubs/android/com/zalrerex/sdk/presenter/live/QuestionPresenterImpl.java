// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.http.LiveHttp;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

/** Questions and answers: the room's list on entry, asking, and each new question or answer. */
public class QuestionPresenterImpl {
    private HtDispatchQuestionListener listener;
    private final Emitter.Listener questionListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject question = ((JSONObject) args[0]).optJSONObject("args");
            if (question == null) return;
            final QuestionEntity entity = QuestionEntity.from(question);
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.receiveQuestion(entity);
                }
            });
        }
    };

    public QuestionPresenterImpl() {
        SocketManager.getInstance().on("question:ask", questionListener);
        SocketManager.getInstance().on("question:reply", questionListener);
    }

    public void setHtDispatchQuestionListener(HtDispatchQuestionListener listener) {
        this.listener = listener;
    }

    public void send(String msg, final Callback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("content", msg);
        } catch (Exception ignored) {
        }
        SocketManager.getInstance().emit("question:ask", data, new Ack() {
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

    public void getQuestionList(String token) {
        LiveHttp.post("questions", LiveHttp.body(token), new LiveHttp.Result() {
            @Override
            public void onSuccess(JSONObject data) {
                List<QuestionEntity> list = new ArrayList<>();
                JSONArray items = data.optJSONArray("list");
                for (int i = 0; items != null && i < items.length(); i++) {
                    list.add(QuestionEntity.from(items.optJSONObject(i)));
                }
                if (listener != null) listener.receiveQuestionList(list);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
