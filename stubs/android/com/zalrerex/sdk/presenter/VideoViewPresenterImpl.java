// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;

/**
 * The player. A device renderer can't run here, so the stand-in decodes nothing: it shows, in the
 * video container, which stream it plays and in what state (1 loading, 2 playing, 5 stopped).
 */
public class VideoViewPresenterImpl {
    public static final int STATUS_LOADING = 1, STATUS_PLAYING = 2, STATUS_STOPPED = 5;
    protected final Context context;
    private ViewGroup videoContainer;
    private ViewGroup desktopContainer;
    private TextView screen;
    private String url;
    private int status = STATUS_STOPPED;
    private boolean cameraShow = true;
    private float volume = 1f;
    private long startedAt;
    private OnVideoChangeListener videoChangeListener;
    private OnVideoStatusChangeListener statusListener;

    public VideoViewPresenterImpl(Context context) {
        this.context = context;
    }

    public void setVideoContainer(ViewGroup container) {
        if (screen != null && screen.getParent() != null) ((ViewGroup) screen.getParent()).removeView(screen);
        videoContainer = container;
        show();
    }

    public ViewGroup getVideoViewContainer() {
        return videoContainer;
    }

    public void setDesktopVideoContainer(ViewGroup container) {
        desktopContainer = container;
    }

    public void setOnVideoChangeListener(OnVideoChangeListener listener) {
        videoChangeListener = listener;
    }

    public void setVideoPlaybackStatusListener(OnVideoStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setVideoScaleMode(int mode) {
    }

    public void setVolume(float left, float right) {
        volume = left;
    }

    public float getVolume() {
        return volume;
    }

    /** Plays the stream at url: loading, then playing. */
    public void play(String url) {
        this.url = url;
        setStatus(STATUS_LOADING);
        startedAt = System.currentTimeMillis();
        setStatus(STATUS_PLAYING);
    }

    public void reloadNgbIpUrl(String url) {
        play(url);
    }

    public void retry() {
        if (url != null) play(url);
    }

    public String getPullUrl() {
        return url;
    }

    public void stop() {
        setStatus(STATUS_STOPPED);
    }

    public void reset() {
        url = null;
        setStatus(STATUS_STOPPED);
    }

    public void release() {
        reset();
        if (screen != null && screen.getParent() != null) ((ViewGroup) screen.getParent()).removeView(screen);
        screen = null;
        videoContainer = null;
        desktopContainer = null;
    }

    public int getCurrentStatus() {
        return status;
    }

    public boolean isVideoPlaying() {
        return status == STATUS_PLAYING;
    }

    public long getCurrentPosition() {
        return status == STATUS_PLAYING ? System.currentTimeMillis() - startedAt : 0;
    }

    public boolean getCameraShow() {
        return cameraShow;
    }

    public void setCameraShow(boolean show) {
        cameraShow = show;
        show();
        if (videoChangeListener != null) videoChangeListener.onCameraShow(show);
    }

    public void showVideoView() {
        if (screen != null) screen.setVisibility(TextView.VISIBLE);
    }

    public void hideVideoView() {
        if (screen != null) screen.setVisibility(TextView.GONE);
    }

    private void setStatus(int status) {
        this.status = status;
        show();
        if (statusListener != null) statusListener.onVideoStatusChange(status, url);
    }

    /** The stand-in's picture: the stream and its state as text. */
    private void show() {
        if (videoContainer == null) return;
        if (screen == null) {
            screen = new TextView(videoContainer.getContext());
            screen.setTextColor(Color.WHITE);
            screen.setBackgroundColor(Color.DKGRAY);
            screen.setGravity(Gravity.CENTER);
        }
        if (screen.getParent() == null) {
            videoContainer.addView(screen, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        String state = status == STATUS_PLAYING ? "播放中" : status == STATUS_LOADING ? "加载中" : "已停止";
        screen.setText("直播流 " + (url == null ? "-" : url) + " · " + state + (cameraShow ? "" : " · 摄像头关闭"));
    }
}
