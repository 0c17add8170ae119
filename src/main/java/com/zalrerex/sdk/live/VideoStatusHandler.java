/*
 * Handles video status changes for a live session. Code 4, which its log reports as a load
 * failure, is retried through the owner's time controller and not passed on while retries remain.
 * Code 3, logged as the end of playback, also triggers liveStop on the owner's dispatcher. Every
 * code that is not retried then reaches the client listener.
 */
package com.zalrerex.sdk.live;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;

final class VideoStatusHandler implements OnVideoStatusChangeListener {
    private LiveBaseSdk owner;

    VideoStatusHandler(LiveBaseSdk owner) {
        this.owner = owner;
    }

    @Override
    public final void onVideoStatusChange(int code, String info) {
        if (code == 4 && owner.timeController != null && owner.timeController.canRetry()) {
            ZalreRexLogger.i("直播视频加载失败,正在切换地址重新连接");
            owner.timeController.retry();
            return;
        }

        if (code == 3) {
            ZalreRexLogger.i("视频播放结束");
            if (owner.liveOperatorsDispatcher != null) owner.liveOperatorsDispatcher.liveStop();
        }

        if (owner.videoStatusListener != null) {
            owner.videoStatusListener.onVideoStatusChange(code, info);
        }
    }
}
