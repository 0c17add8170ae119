// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.http;

import android.content.Context;

import org.json.JSONObject;

/** The room's broadcast requests: here the sign-in of a roll call. */
public class BroadcastHttpRequests {
    private static String hostGroup;

    public static void init(Context context) {
    }

    public static void setHostGroup(String group) {
        hostGroup = group;
    }

    public static void reset() {
    }

    public static void release() {
        hostGroup = null;
    }

    public static void signIn(String token, String signId, final Callback callback) {
        LiveHttp.post("sign", LiveHttp.body(token, "sign_id", signId), new LiveHttp.Result() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.success(null);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
