/*
 * Relays like totals to the OnLikeListener registered under key 16385, always on the UI thread.
 * The constructor subscribes a LikePutListener to the socket's "like:put" event. Both pushed
 * events and explicit dispatchLikeTotal calls go through notifyLikeTotal, which drops non-positive
 * totals and posts a LikeTotalTask. sendLikePut delegates to LikeModel, and release undoes the
 * subscription and drops the model.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnLikeListener;
import com.zalrerex.sdk.model.LikeModel;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public class LikePresenterImpl {
    /**
     * The same listener instance is given to on and off, so release removes exactly this
     * subscription.
     */
    private Emitter.Listener likeListener = new LikePutListener(this);
    private SocketManager socketManager;
    private LikeModel likeModel;

    public LikePresenterImpl() {
        super();
        this.likeModel = new LikeModel();
        this.socketManager = SocketManager.getInstance();
        // If no SocketManager instance exists, no pushed totals arrive, but dispatchLikeTotal
        // still works.
        if (this.socketManager != null) {
            this.socketManager.on("like:put", likeListener);
        }
    }

    /**
     * 触发点赞总量通知
     */
    final void notifyLikeTotal(int total, OnLikeListener listener) {
        if (listener == null) {
            return;
        }
        // Only positive totals are delivered; a payload whose "times" is missing defaults to 0 and
        // is dropped here.
        if (total > 0) {
            // Delivery is posted through HandlerUtil.runOnUiThread, so onReceiveLikeTotal does not
            // run on the caller's thread.
            HandlerUtil.runOnUiThread(new LikeTotalTask(this, listener, total));
        }
    }

    /**
     * 刷新点赞总量
     */
    public void dispatchLikeTotal(int totalLike) {
        // The listener is looked up on every call, so one registered or removed later is picked
        // up.
        OnLikeListener listener = (OnLikeListener) ListenerManager.getInstance().getListener(16385);
        if (listener == null) {
            return;
        }
        notifyLikeTotal(totalLike, listener);
    }

    public void release() {
        if (socketManager != null) {
            socketManager.off("like:put", likeListener);
        }
        socketManager = null;
        // With likeModel null after this, sendLikePut must not be called again on this instance.
        likeModel = null;
    }

    public void sendLikePut(String interactId, int times, Callback<Integer> callback) {
        likeModel.sendLikePut(interactId, times, callback);
    }

    /**
     * Each socket argument is handled in turn, and each can notify the listener separately.
     */
    static class LikePutListener implements Emitter.Listener {
        private LikePresenterImpl presenter;

        LikePutListener(LikePresenterImpl impl) {
            this.presenter = impl;
        }

        @Override
        public void call(Object... args) {
            // Empty events return before the listener lookup.
            if (args == null || args.length == 0) {
                return;
            }
            OnLikeListener listener = (OnLikeListener) ListenerManager.getInstance().getListener(16385);
            if (listener == null) {
                return;
            }
            //解析返回点赞总量信息
            for (int i = 0; i < args.length; i++) {
                // Each argument is cast to JSONObject and the total is read from its nested "args"
                // object; for example {"args":{"times":12}} notifies 12.
                JSONObject likeInfo = ((JSONObject) args[i]).optJSONObject("args");
                if (likeInfo != null) {
                    this.presenter.notifyLikeTotal(likeInfo.optInt("times", 0), listener);
                }
            }
        }
    }

    static class LikeTotalTask implements Runnable {
        private OnLikeListener listener;
        private int total;

        /**
         * Only the listener and total are kept; the presenter argument is not stored.
         */
        LikeTotalTask(LikePresenterImpl impl, OnLikeListener onLikeListener, int total) {
            this.listener = onLikeListener;
            this.total = total;
        }

        @Override
        public void run() {
            this.listener.onReceiveLikeTotal(this.total);
        }
    }
}
