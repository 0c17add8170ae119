package com.zalrerex.sdk.event;

import org.json.JSONObject;

/** What the room's manager tells the SDK: init done or failed, the live started or stopped. */
public interface LiveOperatorsDispatcher {
    void liveStart(JSONObject jsonObject);

    void liveStop();

    void onInitFail(String msg);

    void onInitSuccess();

    default void onError(int code, String msg) {
        onInitFail(msg);
    }
}
