/*
 * Relays playback init results to the presenter. Each outcome first updates the loading view, then
 * notifies the optional PlaybackListener. On success it also starts playback through
 * resumePlayback, which first seeks to any position saved by reload.
 */
package com.zalrerex.sdk.live;

import com.zalrerex.sdk.event.PlaybackOperatorsDispatcher;

final class PlaybackDispatcher implements PlaybackOperatorsDispatcher {
    private PlaybackPresenterImpl presenter;

    PlaybackDispatcher(PlaybackPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onInitFail(int code, String msg) {
        presenter.loadingView.onLoadFail();
        //初始化失败
        if(presenter.playbackListener != null) {
            presenter.playbackListener.onInitFail(msg);
        }
    }

    @Override
    public final void onInitSuccess() {
        presenter.loadingView.onLoadSuccess();
        //初始化成功
        if(presenter.playbackListener != null) {
            presenter.playbackListener.initSuccess();
        }
        //启动视频
        presenter.resumePlayback();
    }
}
