// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.LiveHttp;

import org.json.JSONObject;

import java.util.Map;

/** Sends a viewer's score of the course. */
public class ScoreModel {
    public void sendScore(String token, int score, int participanId, int userId, String targetId, Callback callback) {
        send(LiveHttp.body(token, "score", score, "participanId", participanId, "userId", userId, "targetId", targetId), callback);
    }

    public void sendScore(String token, Map<String, Object> map, Callback callback) {
        JSONObject body = new JSONObject(map);
        try {
            body.put("token", token);
        } catch (Exception ignored) {
        }
        send(body, callback);
    }

    @SuppressWarnings("unchecked")
    private void send(JSONObject body, final Callback callback) {
        LiveHttp.post("score", body, new LiveHttp.Result() {
            @Override
            public void onSuccess(JSONObject data) {
                if (callback != null) callback.success(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) callback.failed(msg);
            }
        });
    }
}
