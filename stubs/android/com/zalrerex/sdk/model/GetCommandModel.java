// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.http.LiveHttp;

import org.json.JSONObject;

/** Fetches the commands of a whiteboard page. */
public class GetCommandModel {
    public interface GetCommandCallback {
        void onSuccess(String json);

        void onFail(int code, String msg);
    }

    public void getCommand(String token, int page, final GetCommandCallback callback) {
        LiveHttp.post("command", LiveHttp.body(token, "page", page), new LiveHttp.Result() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess(data.toString());
            }

            @Override
            public void onError(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }
}
