/*
 * Internal status listener for playback. Code 4, which its log reports as a load failure, is
 * retried through retryHelper and not passed on while canRetry holds. Every other code, and code 4
 * once retries run out or the helper has been released, goes to the client's listener.
 */
package com.zalrerex.sdk.live;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;

final class PlaybackStatusListener implements OnVideoStatusChangeListener {
    private PlaybackPresenterImpl presenter;
    PlaybackStatusListener(PlaybackPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVideoStatusChange(int code, String info) {
        // 加载失败时尝试切换地址重新连接
        if (code == 4 && presenter.retryHelper != null && presenter.retryHelper.canRetry()) {
            ZalreRexLogger.i("点播视频加载失败,正在切换地址重新连接");
            presenter.retryHelper.retry();
            return;
        }

        if (presenter.videoStatusListener != null) {
            presenter.videoStatusListener.onVideoStatusChange(code, info);
        }
    }
}
