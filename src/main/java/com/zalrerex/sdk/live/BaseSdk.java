/*
 * Base of the live and playback SDK objects, tying the app's view containers to a video presenter,
 * a whiteboard presenter and a loading overlay. Subclasses create the presenters. They must call
 * init first, which stores the context and token and sets up HTTP, logging and the user agent
 * before onInit runs. Then they call initContainers. load then shows the overlay and hands off to
 * onLoad. Most public methods forward to a presenter and do nothing while it is null. release
 * tears down the presenters and the shared static state.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.consts.MtConsts;
import com.zalrerex.sdk.event.ErrorEvent;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.http.BroadcastHttpRequests;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.offline.OfflineManager;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.widget.LoadStateView;
import com.zalrerex.utils.AppUtil;
import com.zalrerex.utils.CommonUtil;
import com.zalrerex.utils.CurrentPlayTimeCount;

import java.lang.ref.WeakReference;

public abstract class BaseSdk {
    protected Context context;
    protected ViewGroup whiteboardContainer;
    protected ViewGroup desktopVideoContainer;
    protected LoadStateView loadingView;
    protected VideoViewPresenterImpl videoPresenter;
    protected WhiteboardPresenterImpl whiteboardPresenter;
    public String mToken;
    /**
     * When true, hideVideo and showVideo act whether or not the camera view is currently shown.
     */
    protected boolean keepVideoVisible = false;
    /**
     * Read by subclasses' onPause; false keeps playback running when the host is paused.
     */
    protected boolean pauseInBackground = true;

    protected abstract void onInit();
    protected abstract void onLoad();

    /**
     * Private, so it serializes only concurrent exchangeVideoAndWhiteboard calls.
     */
    private Object lock = new Object();

    /**
     * 切换视频和课件容器
     */
    public void exchangeVideoAndWhiteboard() {
        if (videoPresenter == null) return;
        // Captured before the swap, because setVideoContainer below replaces the presenter's
        // container and this value then becomes the new whiteboard container.
        ViewGroup videoViewContainer = videoPresenter.getVideoViewContainer();
        if (videoViewContainer == null || whiteboardContainer == null) return;

        // setVideoContainer is overridable, so a subclass override (such as LiveSdk's) also runs
        // during the swap.
        synchronized (lock) {
            setVideoContainer(whiteboardContainer);
            setWhiteboardContainer(videoViewContainer);
        }
    }

    /**
     * 获取视频当前状态，未初始化时返回5
     */
    public int getVideoCurrentStatus() {
        if (videoPresenter == null) return 5;
        return videoPresenter.getCurrentStatus();
    }

    /**
     * 获取视频当前播放时间（秒）
     */
    public long getVideoCurrentTime() {
        if (videoPresenter == null) return 0;
        // The position is in milliseconds and integer division truncates, e.g. 12345 ms gives 12.
        return videoPresenter.getCurrentPosition() / 1000;
    }

    /**
     * 获取视频当前播放时间（秒）
     */
    public float getVideoFloatCurrentTime() {
        if (videoPresenter == null) return 0f;
        // Float division keeps the fraction, e.g. 12345 ms gives 12.345.
        return videoPresenter.getCurrentPosition() / 1000f;
    }

    /**
     * 获取直播或回放音量，未初始化时返回1
     *
     * @return 音量
     */
    public float getVolume() {
        if (videoPresenter != null) {
            return videoPresenter.getVolume();
        }
        return 1.0f;
    }

    /**
     * 隐藏视频
     */
    public void hideVideo() {
        if (videoPresenter == null) return;
        // Hides only when the camera view is shown, unless keepVideoVisible forces the call.
        if (videoPresenter.getCameraShow()||keepVideoVisible) {
            videoPresenter.hideVideoView();
        }
    }

    /**
     * @param appContext SDK上下文
     * @param token      活动token
     */
    public void init(Context appContext, String token) {
        context = appContext;
        // Publishes the context through a weak reference so static holders do not keep it alive
        // after release clears the field.
        MtConsts.contextSoftReference=new WeakReference<Context>(context);
        // Both the static config and this instance keep the token; setToken later updates only
        // mToken.
        MtConfig.token = token;
        mToken = token;
        BroadcastHttpRequests.init(this.context);
        ZalreRexLogger.init(context);
        ZalreRexLogger.initServerLog(token);
        // If the system user agent is empty, the result is just the SDK suffix with its leading
        // space.
        String ua = CommonUtil.getUserAgent(appContext);
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(ua)){
            sb.append(ua);
        }
        MtConfig.userAgent = sb.append(" Zalrerex-android-sdk/3.7.1").toString();
        // Runs after the user agent and HTTP setup, so subclass init code can issue requests with
        // them.
        onInit();
        StatisticalConfig.appVersion= AppUtil.getVersionName(appContext);
        StatisticalConfig.packageName=AppUtil.getPackageName(appContext);
    }

    public boolean isVideoPlaying() {
        return videoPresenter != null && videoPresenter.isVideoPlaying();
    }

    /**
     * 判断视频是否显示
     */
    public boolean isVideoShow() {
        return videoPresenter != null && videoPresenter.getCameraShow();
    }

    /**
     * 开始加载数据
     */
    public void load() {
        ZalreRexLogger.i( "开始加载数据");
        // The overlay is reset before showing, so a previous failure view does not stay over the
        // new load.
        if (loadingView != null) {
            loadingView.reset();
            loadingView.showLoading();
        }
        onLoad();
    }

    /**
     * Requires whiteboardPresenter to be created already, since it is used without a null check.
     * The desktop video container defaults to the whiteboard container and falls back to the video
     * container.
     */
    protected void initContainers(ViewGroup whiteboardContainer, ViewGroup videoContainer) {
        ZalreRexLogger.i("初始化视频白板");
        this.whiteboardContainer = whiteboardContainer;
        desktopVideoContainer = whiteboardContainer;
        if (desktopVideoContainer == null) {
            desktopVideoContainer = videoContainer;
        }

        whiteboardPresenter.setPPTContainer(whiteboardContainer);
        whiteboardPresenter.setWhiteboardLoadFailDrawable(MtConfig.pptLoadFailDrawable);
        if (videoPresenter != null) {
            videoPresenter.setVideoContainer(videoContainer);
            videoPresenter.setDesktopVideoContainer(desktopVideoContainer);
        }
        // This reassigns only the parameter, so the loading overlay attaches to the video
        // container's parent when no whiteboard container is given; the field stays null.
        if (whiteboardContainer == null) {
            whiteboardContainer = videoContainer != null ? (ViewGroup) videoContainer.getParent() : null;
        }
        loadingView = new LoadStateView(context, whiteboardContainer);

    }

    public void onConfigurationChanged() {
    }

    public void onPause() {
        CurrentPlayTimeCount.getInstance().stopCount();
    }

    public void onResume() {
    }

    public void onStop() {
    }

    /**
     * Requires whiteboardPresenter to exist. Containers are dropped before the presenters are
     * released, and the context is cleared last because earlier steps may still use it.
     */
    public void release() {
        BroadcastHttpRequests.release();
        whiteboardContainer = null;
        desktopVideoContainer = null;
        whiteboardPresenter.release();
        if (videoPresenter != null) {
            videoPresenter.release();
        }
        QualityStatistical.getInstance().stopSendStatistical();
        MtConfig.isLiving=false;
        OfflineManager.release();
        ErrorEvent.release();
        context = null;
    }

    public abstract void reload();

    public abstract void getNetworkList(OnGetNetworkChoicesCallback networkCallback);

    public abstract void setNetwork(int uiLine, NetItem item, OnSetNetworkCallback callback);

    /**
     * 视频切换监听
     *
     * @param onVideoConnectListener
     */
    public void setOnVideoChangeListener(OnVideoChangeListener onVideoConnectListener) {
        // The listener is registered with ListenerManager under 4116 even when no presenter exists
        // yet. It is forwarded to the presenter only when one is present.
        ListenerManager.getInstance().setListener(4116, onVideoConnectListener);
        if (videoPresenter == null) return;
        videoPresenter.setOnVideoChangeListener(onVideoConnectListener);
    }

    public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener videoPlaybackStatusListener) {
        if (videoPresenter == null) return;
        videoPresenter.setVideoPlaybackStatusListener(videoPlaybackStatusListener);
    }

    /**
     * 设置视频显示容器，主流显示容器
     *
     * @param videoContainer
     */
    public void setVideoContainer(ViewGroup videoContainer) {
        // Rejects null before the presenter check, so a null container throws even when there is
        // no presenter.
        if (videoContainer == null) {
            throw new NullPointerException("Video view container can not be null");
        }
        if (videoPresenter == null) return;
        videoPresenter.setVideoContainer(videoContainer);
    }

    /**
     * 设置视频窗口缩放模式
     *
     * @param scaleMode 缩放模式
     */
    public void setVideoScaleMode(int scaleMode) {
        if (videoPresenter == null) return;
        videoPresenter.setVideoScaleMode(scaleMode);
    }

    /**
     * 设置切换直播间
     *
     * @param token
     */
    public void setToken(String token) {
        // Only the instance token changes; reload then restarts against it.
        mToken = token;
        reload();
    }

    /**
     * 设置直播或回放音量，左右声道相同
     *
     * @param volume 音量
     */
    public void setVolume(float volume) {
        if (videoPresenter != null) {
            videoPresenter.setVolume(volume, volume);
        }
    }

    public void setPauseInBackground(boolean pauseInBackground){
        this.pauseInBackground = pauseInBackground;
    }

    public void setWhiteboardBackgroundColor(int color) {
        if (whiteboardPresenter == null) return;
        whiteboardPresenter.setWhiteboardBackgroundColor(color);
    }

    /**
     * 设置白板显示容器，主课件显示容器
     *
     * @param whiteboardContainer
     */
    public void setWhiteboardContainer(ViewGroup whiteboardContainer) {
        // Skips repeat calls with the same container. The field is still updated when no presenter
        // exists.
        if (this.whiteboardContainer == whiteboardContainer) return;
        this.whiteboardContainer = whiteboardContainer;
        if (whiteboardPresenter == null) return;
        whiteboardPresenter.setPPTContainer(whiteboardContainer);
    }

    /**
     * 自定义载入完成前显示的View
     *
     * @param loadingView
     */
    public void setLoadingView(View loadingView) {
        if (this.loadingView == null) return;
        this.loadingView.setLoadingView(loadingView);
    }

    /**
     * 自定义白板载入失败显示的view
     *
     * @param loadFailView
     */
    public void setLoadFailView(View loadFailView) {
        if (this.loadingView == null) return;
        this.loadingView.setLoadFailView(loadFailView);
    }

    /**
     * 显示视频
     */
    public void showVideo() {
        if (videoPresenter == null) return;
        // Shows only when the camera view is hidden, unless keepVideoVisible forces the call.
        if (keepVideoVisible||!videoPresenter.getCameraShow()) {
            videoPresenter.showVideoView();
        }
    }

    public void setDesktopVideoContainer(ViewGroup desktopVideoContainer) {
        if (desktopVideoContainer == null) {
            throw new NullPointerException("Desktop Video view container can not be null");
        }
        // Stored before the presenter check, so the field holds the latest container even without
        // a presenter.
        this.desktopVideoContainer = desktopVideoContainer;
        if (videoPresenter == null) return;
        videoPresenter.setDesktopVideoContainer(desktopVideoContainer);
    }

    public void setWhiteboardLoadFailDrawable(Drawable drawable) {
        if (whiteboardPresenter == null) return;
        whiteboardPresenter.setWhiteboardLoadFailDrawable(drawable);
    }
}
