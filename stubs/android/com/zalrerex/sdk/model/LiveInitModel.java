// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.http.LiveHttp;
import com.zalrerex.sdk.module.LiveInitInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Loads the room: its course, room info, state, chat history and likes. */
public class LiveInitModel {
    public interface OnLiveInitCallback {
        void onInitFail(int code, String msg);

        void onInitSuccess(LiveInitInfo liveInitInfo) throws IllegalAccessException, JSONException;
    }

    public void init(String token, Map<String, String> deviceInfo, final OnLiveInitCallback callback) {
        JSONObject body = LiveHttp.body(token, "device", new JSONObject(deviceInfo));
        LiveHttp.post("init", body, new LiveHttp.Result() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    callback.onInitSuccess(LiveInitInfo.from(data));
                } catch (Exception e) {
                    callback.onInitFail(-1, "数据加载失败");
                }
            }

            @Override
            public void onError(int code, String msg) {
                callback.onInitFail(code, msg);
            }
        });
    }
}
