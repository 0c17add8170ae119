package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnLikeListener;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

/**
 * Handles "like:put" pushes. Each argument must be a JSONObject, because the cast is unchecked.
 */
class LikePresenterImpl$1 implements Emitter.Listener {
    private LikePresenterImpl presenter;

    LikePresenterImpl$1(LikePresenterImpl impl) {
        this.presenter = impl;
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }
        OnLikeListener listener = (OnLikeListener) ListenerManager.getInstance().getListener(16385);
        if (listener == null) {
            return;
        }
        //解析返回点赞总量信息
        for (int i = 0; i < args.length; i++) {
            // An argument without an "args" object is skipped.
            JSONObject likeInfo = ((JSONObject) args[i]).optJSONObject("args");
            if (likeInfo != null) {
                // A missing "times" becomes 0, which notifyLikeTotal drops.
                this.presenter.notifyLikeTotal(likeInfo.optInt("times", 0), listener);
            }
        }
    }
}
