package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.OnLikeListener;

/**
 * Posted to the UI thread. Holds the listener and total captured when it was posted.
 */
class LikePresenterImpl$2 implements Runnable {
    private OnLikeListener listener;
    private int total;

    LikePresenterImpl$2(LikePresenterImpl impl, OnLikeListener onLikeListener, int total) {
        this.listener = onLikeListener;
        this.total = total;
    }

    @Override
    public void run() {
        this.listener.onReceiveLikeTotal(this.total);
    }
}
