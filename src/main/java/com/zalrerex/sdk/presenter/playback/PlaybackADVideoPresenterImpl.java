/*
 * Plays a timed sequence of ad video segments against a one-second count timer. startADVideo
 * stores the segment list and total duration, reports onADPrepare and starts CountTimeUitls, whose
 * ticks reach onCountTimerTick. Each tick updates currentPosition, finds the segment whose [start,
 * end) holds it, starts or re-seeks an MtVideoView on that segment's current URL, and reports the
 * seconds left. Once the position reaches totalDuration everything is torn down and stop is
 * reported. onStateChange tracks readiness and, on errors, moves the segment to its next URL,
 * which the following tick plays.
 */
package com.zalrerex.sdk.presenter.playback;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.common.utils.CountTimeUitls;
import com.zalrerex.sdk.config.ADConfig;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.config.VideoViewConfig;
import com.zalrerex.sdk.event.OnADVideoListener;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.http.StatisticalReporter;
import com.zalrerex.sdk.module.VideoInfo;
import com.zalrerex.sdk.presenter.IBaseVideoView;
import com.zalrerex.sdk.widget.MtVideoView;

import java.util.List;

public class PlaybackADVideoPresenterImpl implements IBaseVideoView, MtVideoView.OnPreparedListener, MtVideoView.OnVideoStateChangeListener {
    ViewGroup container;
    MtVideoView videoView;
    List<VideoInfo> videoInfoList;

    private CountTimeUitls countTimer;
    /**
     * Position in milliseconds within the whole ad sequence, shared by the tick and the seek
     * logic.
     */
    int currentPosition;
    int totalDuration;
    /**
     * -1 means no colour is configured, so a configured colour equal to -1 is also ignored.
     */
    private int bgColor = -1;
    private OnADVideoStopListener stopListener;
    OnADVideoListener listener;
    VideoInfo currentVideoInfo = null;
    /**
     * Set at state 1 and cleared at state 3; onPrepared reports status 2 only while it is set.
     */
    private boolean prepared;
    /**
     * Set by stopADVideo so play cannot restart the timer; only release clears it.
     */
    private boolean stopped;
    private Context context;

    public PlaybackADVideoPresenterImpl(Context context) {
        super();

        this.context = context;
    }

    private void startCountTimer() {
        // A new timer is built on each call, so callers stop the old one first to keep one
        // ticking.
        countTimer = new CountTimeUitls(0, 1000);
        countTimer.startTime(new PlaybackADVideoPresenterImpl$1(this));
    }

    /**
     * 计时回调：更新当前位置，切换或定位贴片视频，并通知倒计时
     */
    void onCountTimerTick() {
        // Reads the player position while it is playing. Otherwise it estimates by adding 1000 ms
        // per tick.
        currentPosition = isVideoPlaying(videoView) ? videoView.getCurrentPosition() : currentPosition + 1000;
        // Example: with a total of 15000, a position of 15000 ends the ad. A total of 0 never ends
        // by time.
        if (totalDuration > 0 && currentPosition >= totalDuration) {//超出贴片总时长
            releaseVideoView();
            stopCountTimer();

            notifyADStop();

            if (listener != null) {
                listener.onADVideoStatusChange(3, "");
            }
            return;
        }

        //视频切换时间起始点
        int startTime = currentPosition;
        // Example: for segments [0,5000) and [5000,12000), position 6200 selects the second, and
        // 12000 selects none.
        VideoInfo videoInfo = null;
        if (videoInfoList != null && videoInfoList.size() > 0) {
            int size = videoInfoList.size();
            //判断当前时间属于哪个时间段
            for (int i = 0; i < size; i++) {
                videoInfo = videoInfoList.get(i);
                int tmpStart = videoInfo.getStartTime();
                int tmpEnd = videoInfo.getEndTime();
                if (tmpStart <= startTime && startTime < tmpEnd) {
                    break;
                } else {
                    if (i == size - 1)//找到最后一段都没找到，说明不属于任何时间段
                    {
                        videoInfo = null;
                    }
                }
            }
            // Stored even when null, so onStateChange advances the URL of the segment now in use.
            currentVideoInfo = videoInfo;
            if (videoInfo != null) {
                try {
                    if (videoInfo.getUrlList() != null && videoInfo.getUrlList().size() > 0) {
                        int listSize = videoInfo.getUrlList().size();
                        int currentIndex = videoInfo.getCurrentIndex();
                        String url = "";
                        // An index past the list leaves url empty, and the loop below then stops
                        // at once.
                        if (currentIndex < listSize) {
                            url = (String) videoInfo.getUrlList().get(currentIndex);
                        }

                        // Empty entries are skipped and the new index is saved. Example: ["", "b"]
                        // at index 0 moves to index 1 and "b".
                        while (TextUtils.isEmpty(url)) {// 如果当前地址无效，就尝试下一个地址
                            if (++currentIndex < listSize) {
                                url = (String) videoInfo.getUrlList().get(currentIndex);
                                videoInfo.setCurrentIndex(currentIndex);
                            } else {
                                break;
                            }
                        }

                        if (TextUtils.isEmpty(url)) {
                            // With no usable URL, any playing or attached view is removed so
                            // nothing stale stays on screen.
                            if (isVideoPlaying(videoView) || (container != null && videoView != null && container.indexOfChild(videoView) >= 0)) {
                                releaseVideoView();
                            }
                        } else {
                            // Restarts when there is no view, the view's path is not one of this
                            // segment's URLs, or its state is 0 or 4. Example: segment start 5000
                            // and position 8000 start the URL, then seek to 8000.
                            if (videoView == null || !videoInfo.getUrlList().contains(videoView.getVideoPath()) || videoView.getCurrentState() == 0 || videoView.getCurrentState() == 4) {//原地址不在视频列表中
                                startVideo(url, videoInfo.getStartTime());

                                if (videoView != null && startTime - videoInfo.getStartTime() > 2000) {
                                    videoView.seekToByOffset(startTime);
                                }
                            } else if (Math.abs(startTime - videoView.getCurrentPosition()) > 2 * 1000 && videoView.getCurrentState() != 0 && videoView.getCurrentState() != 4) {//精度范围内，如果差距时间大于两秒，重新定位
                                videoView.setStartOffset(videoInfo.getStartTime());
                                videoView.seekToByOffset(startTime);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure here is reported as status 3 with the exception text, and the
                    // timer keeps running.
                    if (listener != null) {
                        listener.onADVideoStatusChange(3, e.toString());
                    }
                }
            }
        }
        if (listener != null) {
            // Integer division gives whole seconds, for example 15000 - 6200 = 8800 gives 8.
            listener.OnADCountDownTime((totalDuration - currentPosition) / 1000);
        }
    }

    static boolean isVideoPlaying(MtVideoView videoView) {
        int state = 0;
        if (videoView != null) {
            state = videoView.getCurrentState();
        }
        // States 1, 2 and 5 count as playing; a null view never does.
        if (videoView != null && (state == 1 || state == 5 || state == 2)) {
            return true;
        } else {
            return false;
        }
    }

    final void stopCountTimer() {
        // Nulling the timer lets repeated calls do nothing.
        if (countTimer != null) {
            countTimer.stopTime();
            countTimer = null;
        }
    }

    final void notifyADStop() {
        if (stopListener != null) {
            stopListener.onADVideoStop();
        }
    }

    /**
     * 销毁播放器
     */
    final void releaseVideoView() {
        // The view is stopped, detached and destroyed, then dropped, so the next startVideo builds
        // a new one through initADVideoView.
        if (videoView != null) {
            videoView.stop();
            if (container != null) {
                container.removeView(videoView);
            }
            videoView.destroy();
            videoView = null;
        }
    }

    @Override
    public void addADVideoViewToContainer() {
        // The membership check keeps the view from being added to the container twice.
        if (videoView != null && container != null && container.indexOfChild(videoView) < 0) {
            container.addView(videoView);
        }
    }

    @Override
    public void initADVideoView() {
        // context is set only in the constructor, so after release no view can be created.
        if (context == null) {
            return;
        }
        videoView = new MtVideoView(context);
        // The configured colour is applied only to views created after setADVideoContainerConfig.
        if (bgColor != -1) {
            videoView.setBackgroundColor(bgColor);
        }

        videoView.setOnVideoStateChangeListener(this);
        videoView.setOnPreparedListener(this);
    }

    @Override
    public void onPrepared(int videoDuration) {
        // Status 2 is reported only after state 1 has set prepared.
        if (listener != null && prepared) {
            listener.onADVideoStatusChange(2, "");
        }
    }

    @Override
    public void onStateChange(int state, String msg) {
        String url = "";
        // Quality statistics and error reports are sent only when not in proxy mode.
        if (!MtConfig.isProxy) {
            if (videoView == null) {
                url = "url is empty";
            } else {
                url = videoView.getVideoPath();
            }
            QualityStatistical.getInstance().startSendStatistical(url, state);
        }

        switch (state) {
            case 1:
                prepared = true;
                break;
            case 3:
                prepared = false;

                if (!MtConfig.isProxy) {
                    StatisticalReporter.reportVideoError(url, msg, StatisticalConfig.cid, MtConfig.playType == 1 ? "4" : "5", StatisticalConfig.pid, StatisticalConfig.rid, StatisticalConfig.xid, MtConfig.hostGroup);
                }

                // More URLs remain, so the index advances and videoView is released. The next tick
                // then calls startVideo with the next URL.
                if (null != currentVideoInfo && null != currentVideoInfo.getUrlList() && currentVideoInfo.getCurrentIndex() < currentVideoInfo.getUrlList().size() - 1) {
                    releaseVideoView();
                    currentVideoInfo.setCurrentIndex(currentVideoInfo.getCurrentIndex() + 1);
                } else {
                    // No further URL is left, or no segment is active, so ticking stops and status
                    // 4 is reported with the error message.
                    stopCountTimer();
                    if (listener != null) {
                        listener.onADVideoStatusChange(4, msg);
                    }
                }
                break;
        }
    }

    public void pause() {
        stopCountTimer();
        // The timer stops in every case, so the position does not advance while paused, but only a
        // view in state 1 is paused.
        if (videoView != null && videoView.getCurrentState() == 1) {
            videoView.pause();
        }
    }

    public void play() {
        if (stopped) {
            return;
        }
        // It resumes only from state 2, and the timer restarts with currentPosition kept.
        if (videoView != null && videoView.getCurrentState() == 2) {
            videoView.play();
            stopCountTimer();
            startCountTimer();
        }
    }

    @Override
    public void release() {
        releaseVideoView();
        stopCountTimer();

        // With context gone, later startADVideo calls just notify stop, and startVideo does
        // nothing.
        context = null;
        container = null;
        stopListener = null;
        listener = null;
        prepared = false;
        stopped = false;
    }

    public void setADVideoContainer(ViewGroup container) {
        this.container = container;
    }

    public void setADVideoContainerConfig(VideoViewConfig config) {
        if (config == null) {
            return;
        }
        this.bgColor = config.getBgColor();
    }

    public void setAdVideoStatusChangeListener(OnADVideoListener onADVideoStatusChangeListener) {
        listener = onADVideoStatusChangeListener;
    }

    public void setOnADVideoStopListener(OnADVideoStopListener listener) {
        this.stopListener = listener;
    }

    @Override
    public void startADVideo(TipVideoDataTransfer videoData) {
        // Missing input ends the ad at once through the stop listener.
        if (context == null || container == null || videoData == null) {
            notifyADStop();
            return;
        }
        videoInfoList = videoData.getVideoInfoList();
        totalDuration = videoData.getTotalDuration();
        ADConfig adConfig = new ADConfig();
        // Whole seconds, for example 15500 ms becomes 15.
        adConfig.setDuration(totalDuration / 1000);
        adConfig.setSkipAD(videoData.isSkipAd());
        if (listener != null) {
            listener.onADPrepare(adConfig);
        }

        stopCountTimer();
        startCountTimer();
    }

    /**
     * The view is created on demand and attached, and the offset is set before the path.
     */
    public void startVideo(String url, int startOffset) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context == null) {//页面已经销毁
            return;
        }
        if (videoView == null) {
            initADVideoView();
        }

        addADVideoViewToContainer();
        videoView.setStartOffset(startOffset);
        videoView.setVideoPath(url);
    }

    @Override
    public void stopADVideo() {
        // The flag makes play return early until release clears it.
        stopped = true;
        stopCountTimer();
        releaseVideoView();
        notifyADStop();

        if (listener != null) {
            listener.onADVideoStatusChange(5, "");
        }
    }

    public interface OnADVideoStopListener {
        void onADVideoStop();
    }
}
