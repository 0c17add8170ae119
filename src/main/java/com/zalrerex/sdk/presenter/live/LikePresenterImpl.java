package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnLikeListener;
import com.zalrerex.sdk.model.LikeModel;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import io.socket.emitter.Emitter;

/**
 * Links "like:put" socket pushes to the OnLikeListener registered under key 16385. Totals are
 * delivered on the UI thread.
 */
public class LikePresenterImpl {
    private Emitter.Listener likeListener = new LikePresenterImpl$1(this);
    private SocketManager socketManager;
    private LikeModel likeModel;

    public LikePresenterImpl() {
        super();
        this.likeModel = new LikeModel();
        this.socketManager = SocketManager.getInstance();
        // When no SocketManager exists, no push subscription is made. Totals then arrive only
        // through dispatchLikeTotal.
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
        // A total of zero or less is dropped and never reaches the listener.
        if (total > 0) {
            HandlerUtil.runOnUiThread(new LikePresenterImpl$2(this, listener, total));
        }
    }

    /**
     * 刷新点赞总量
     */
    public void dispatchLikeTotal(int totalLike) {
        OnLikeListener listener = (OnLikeListener) ListenerManager.getInstance().getListener(16385);
        if (listener == null) {
            return;
        }
        notifyLikeTotal(totalLike, listener);
    }

    /**
     * Unsubscribes the same listener instance the constructor registered. Call sendLikePut only
     * before this, because likeModel becomes null here.
     */
    public void release() {
        if (socketManager != null) {
            socketManager.off("like:put", likeListener);
        }
        socketManager = null;
        likeModel = null;
    }

    public void sendLikePut(String interactId, int times, Callback<Integer> callback) {
        likeModel.sendLikePut(interactId, times, callback);
    }
}
