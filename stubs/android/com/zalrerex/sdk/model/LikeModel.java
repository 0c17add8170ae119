// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.LiveHttp;

import org.json.JSONObject;

/** Sends likes; the server answers the room's new total. */
public class LikeModel {
    public void sendLikePut(String token, int times, final Callback<Integer> callback) {
        LiveHttp.post("like", LiveHttp.body(token, "times", times), new LiveHttp.Result() {
            @Override
            public void onSuccess(JSONObject data) {
                if (callback != null) callback.success(data.optInt("total"));
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) callback.failed(msg);
            }
        });
    }
}
