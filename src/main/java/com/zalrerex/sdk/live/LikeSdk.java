/*
 * Live session with a like feature. It creates a LikePresenterImpl during initLive, sends likes
 * with the current token, and pushes the existing like total once initialization succeeds.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.presenter.live.LikePresenterImpl;

//直播点赞类
public final class LikeSdk extends LiveBaseSdk {

    /**
     * Set in initLive, which runs from the super constructor; the field has no initializer, so
     * that assignment is not overwritten.
     */
    private LikePresenterImpl likePresenter;

    public LikeSdk(Context context, ViewGroup whiteboardContainer, ViewGroup videoContainer, String token) {
        super(context, whiteboardContainer, videoContainer, token);
    }

    /**
     * 发送点赞
     *
     * @param num      点赞数
     * @param callback 回调接口
     */
    public final void sendLike(int num, Callback<Integer> callback) {
        // Uses mToken, so after setToken the likes go to the new session.
        likePresenter.sendLikePut(mToken, num, callback);
    }

    @Override
    public final void initLive(Context context, ViewGroup whiteboardContainer, ViewGroup videoContainer, String token) {
        super.initLive(context, whiteboardContainer, videoContainer, token);
        this.likePresenter = new LikePresenterImpl();
    }

    @Override
    public final void onInitSuccess() {
        super.onInitSuccess();
        int i = this.presenter.getLikeTotal();
        // Only a positive total is dispatched; zero or a negative value leaves the like display
        // untouched.
        if(i > 0) this.likePresenter.dispatchLikeTotal(i);
    }

    @Override
    public final void release() {
        super.release();
        // The parent is released first; the like presenter is null-checked in case initialization
        // failed.
        if(this.likePresenter != null) this.likePresenter.release();
    }
}
