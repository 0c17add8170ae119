package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * Result of a call to the room. call() takes the server's acknowledgement {code, msg, data}:
 * code 0 is a success with data, any other code a failure with msg.
 */
public interface Callback<T> {
    void success(T result);

    void failed(String failed);

    @SuppressWarnings("unchecked")
    default void call(Object... args) {
        JSONObject ack = args != null && args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : null;
        if (ack == null) {
            failed("服务未响应");
        } else if (ack.optInt("code", -1) == 0) {
            success((T) ack.opt("data"));
        } else {
            failed(ack.optString("msg"));
        }
    }
}
