/*
 * Implements on-demand playback on top of BaseSdk. Setup wires a video presenter, a whiteboard, an
 * ad presenter, a PlaybackController used for retries and the PlaybackManager singleton.
 * Package-private helper classes read and write this class's package-private fields directly.
 * Loading waits for onResume: the first resume starts the local web server and calls load, whose
 * onLoad asks the manager to initialize, and init success comes back through PlaybackDispatcher to
 * resumePlayback. Pause and resume requests are settled by a 500 ms timer, and all positions here
 * are in milliseconds.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.VideoViewConfig;
import com.zalrerex.sdk.controller.PlaybackController;
import com.zalrerex.sdk.controller.TimeController;
import com.zalrerex.sdk.event.OnADVideoListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnUpdatePlayTimeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.event.PlaybackOperatorsDispatcher;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.offline.LocalServerConfig;
import com.zalrerex.sdk.offline.server.LocalWebServer;
import com.zalrerex.sdk.presenter.PlaybackPresenter;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackADVideoPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackManager;
import com.zalrerex.sdk.presenter.playback.PlaybackVideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.playback.TipVideoDataTransfer;

import java.util.List;

/**
 * Description:点播接口实现类
 */

public class PlaybackPresenterImpl extends BaseSdk
        implements PlaybackPresenter, PlaybackADVideoPresenterImpl.OnADVideoStopListener, PlaybackManager.OnADStartExecuteListener {
    /**
     * Set by setPlaybackListener, notified of init results by PlaybackDispatcher and cleared in
     * release.
     */
    PlaybackListener playbackListener = null;
    PlaybackManager playbackManager;
    /**
     * Declared as a TimeController but built as a PlaybackController over the video presenter.
     * PlaybackStatusListener calls retry on it while canRetry holds, and reload and release reset
     * it.
     */
    TimeController retryHelper;
    /**
     * Non-null only while a PlaybackResumeTimer is pending. The timer sets it back to null in
     * onFinish, and pause/resume requests restart the pending timer instead of creating a new one.
     */
    CountDownTimer seekTimer;
    /**
     * Latest requested state: true after playbackPauseVideo, false after playbackResumeVideo; read
     * when the timer fires.
     */
    boolean pauseRequested = false;
    /**
     * Client listener that PlaybackTimeUpdater feeds with the play time in whole seconds.
     */
    OnUpdatePlayTimeListener playTimeListener;

    private PlaybackADVideoPresenterImpl adVideoPresenter;
    private LocalWebServer webServer;
    /**
     * Client listener that PlaybackStatusListener forwards to whenever it does not retry.
     */
    OnVideoStatusChangeListener videoStatusListener;
    // 是否已加载
    private boolean loaded = false;
    /**
     * Tracks whether webServer is running, so start and stop are not called twice in a row.
     */
    private boolean serverStarted = false;
    /**
     * Position returned by videoPresenter.pause(). A later onResume seeks back to it, and the
     * timer zeroes it when it resumes play.
     */
    int pausedPosition = 0;
    /**
     * Target of seekToPending. It is zeroed only when the seek is applied and is kept when the
     * seek is skipped.
     */
    private int seekPosition = 0;
    /**
     * Position saved by reload when it is past 5000 ms; resumePlayback applies it once and clears
     * it.
     */
    private int resumePosition = 0;
    private boolean resumeEnabled = true;
    /**
     * Makes the first onResume only start the server, skipping the seek-and-play path used by
     * later resumes.
     */
    private boolean firstResume = true;
    /**
     * True when the current timer window began by pausing through pausePlayback. The timer does
     * nothing when this flag and pauseRequested are both true.
     */
    boolean pendingPause = false;

    /**
     * Field initializers run before the constructor body, so these helpers already exist when
     * setupPlayer passes them to the manager, the video presenter and BaseSdk.
     */
    private PlaybackOperatorsDispatcher dispatcher = new PlaybackDispatcher(this);
    private OnUpdatePlayTimeListener timeListener = new PlaybackTimeUpdater(this);
    /**
     * Controller Player 事件监听
     */

    private OnVideoStatusChangeListener statusListener = new PlaybackStatusListener(this);

    /**
     * 构造函数,Sdk初始化使用
     */
    public PlaybackPresenterImpl(Context context, ViewGroup videoViewContainer, ViewGroup boardViewContainer, String token) {
        setupPlayer(context, videoViewContainer, boardViewContainer, token);
    }

    public PlaybackPresenterImpl(ViewGroup videoViewContainer, ViewGroup boardViewContainer, String token) {
        // The Context is taken from the video container, so that container must not be null.
        setupPlayer(videoViewContainer.getContext(), videoViewContainer, boardViewContainer, token);
    }

    private void setupPlayer(Context context, ViewGroup videoViewContainer, ViewGroup boardViewContainer, String token) {
        this.init(context, token);

        this.playbackManager = PlaybackManager.getInstance();

        ZalreRexLogger.i("点播初始化");

        this.videoPresenter = new PlaybackVideoViewPresenterImpl(this.context);
        this.whiteboardPresenter = new WhiteboardPresenterImpl(this.context);

        this.adVideoPresenter = new PlaybackADVideoPresenterImpl(context);
        this.adVideoPresenter.setOnADVideoStopListener(this);

        // Created after videoPresenter because the controller wraps it.
        this.retryHelper = new PlaybackController(videoPresenter);
        this.isRootViewGeneratedByThis = true;
        // Passing the dispatcher here is how init results return to PlaybackDispatcher.
        this.playbackManager.init(this.whiteboardPresenter, this.dispatcher);
        this.playbackManager.setOnADStartExecuteListener(this);
        ((PlaybackVideoViewPresenterImpl) this.videoPresenter).setOnUpdatePlayTimeListener(this.timeListener);

        this.initContainers(videoViewContainer, boardViewContainer);

        // Calls the BaseSdk version because this class's own override only stores the client
        // listener. That path would never register the internal retrying listener.
        super.setOnVideoStatusChangeListener(this.statusListener);
    }


    /**
     * Keeps the position that pause returns so that onResume can seek back to it.
     */
    final void pausePlayback() {
        pausedPosition = videoPresenter.pause();
    }

    /**
     * 跳转时间
     */
    private void seekToPending() {
        // Skips the seek when there is no video presenter or when the PlaybackInfo duration is
        // zero or negative. The duration is converted to milliseconds only for this check.
        if (videoPresenter == null) {
            return;
        }
        int duration = (int)PlaybackInfo.getInstance().getDurationLong() * 1000;
        if (duration <= 0) {
            return;
        }
        videoPresenter.seekTo(seekPosition);
        seekPosition = 0;
    }

    /**
     * 启动延时执行暂停或恢复播放的计时器
     */
    private void startResumeTimer() {
        // Fires onFinish once after 500 ms; see PlaybackResumeTimer.
        seekTimer = new PlaybackResumeTimer(this, 500, 500);
        seekTimer.start();
    }

    @Override
    protected final void onInit() {
        // Sets the global playType to 2 for this presenter; LiveEventHandler reads the same field.
        MtConfig.playType = 2;
    }

    @Override
    protected final void onLoad() {
        // Reached through load, using the current mToken; the result arrives in
        // PlaybackDispatcher.
        playbackManager.initPlayback(context, mToken);
    }

    /**
     * The token is stored before load so that onLoad passes the new one. Unlike reload, this does
     * not reset the manager, whiteboard or retry helper.
     */
    public final void reloadWithToken(String token) {
        this.mToken = token;
        if (videoPresenter != null) videoPresenter.stop();
        load();
    }

    protected final void resumePlayback() {
        // Applies the position saved by reload once; otherwise playback starts wherever the player
        // is.
        if (resumeEnabled && resumePosition > 0){
            videoPresenter.seekTo(resumePosition);
            resumePosition = 0;
        }

        videoPresenter.play();
        // The whiteboard URL is pushed only when the global MtConfig value is non-empty.
        if (whiteboardPresenter != null && !TextUtils.isEmpty(MtConfig.whiteBoradUrl)) {
            whiteboardPresenter.setWhiteBoardUrl(MtConfig.whiteBoradUrl);
        }
    }

    /**
     * Creates the server on first use from LocalServerConfig and starts it only when it is not
     * running. Any exception is caught, so a failed start leaves serverStarted false and the next
     * call tries again.
     */
    public final void startLocalServer() {
        try {
            if (webServer == null) {
                webServer = new LocalWebServer(LocalServerConfig.host, LocalServerConfig.port, context);
                serverStarted = false;
            }

            if (!serverStarted) {
                webServer.start();
                serverStarted = true;
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * 获取模块配置
     *
     * @return 模块配置，未初始化时为 null
     */
    @Override
    public ModuleConfigHelper getModuleConfigHelper() {
        return playbackManager != null ? playbackManager.getModuleConfigHelper() : null;
    }

    /**
     * @param onGetNetWorkListCallback 获取网络切换列表
     */
    @Override
    public void getNetworkList(OnGetNetworkChoicesCallback onGetNetWorkListCallback) {
        // With a null callback it returns silently; otherwise exactly one of error or success is
        // called.
        if (onGetNetWorkListCallback == null) return;
        // This cast and the ones below rely on videoPresenter being the
        // PlaybackVideoViewPresenterImpl built in setupPlayer.
        NetWorkEntity netWork = ((PlaybackVideoViewPresenterImpl) videoPresenter).getNetWork();
        if (netWork == null) {
            onGetNetWorkListCallback.onGetChoicesError("获取不到数据");
            return;
        } else {
            onGetNetWorkListCallback.onGetChoicesSuccess(netWork);
        }
    }

    @Override
    public List<String> getPlaybackNetworkLines() {
        return ((PlaybackVideoViewPresenterImpl) videoPresenter).getVideoSwitchLines();
    }

    @Override
    public float getPlaybackPlaySpeed() {
        return ((PlaybackVideoViewPresenterImpl) videoPresenter).getPlaySpeed();
    }

    /**
     * 广告结束，执行点播指令
     */
    @Override
    public void onADVideoStop() {
        if (playbackManager != null) playbackManager.executePlaybackCommands();
    }

    @Override
    public void onPause() {
        // Unless isPauseInBackground is set, nothing happens, not even super.onPause. Otherwise it
        // pauses the ad, stops the server and saves the video position.
        if (!isPauseInBackground) return;
        super.onPause();
        if (adVideoPresenter != null) adVideoPresenter.pause();

        if (webServer != null && serverStarted) {
            webServer.stop();
            serverStarted = false;
        }

        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only starts the server. Later resumes always resume the ad, but
        // restarting the server, seeking back and playing happen only when isPauseInBackground is
        // set. The early return also skips the load check below.
        if (firstResume) {
            firstResume = false;
            startLocalServer();
        } else {
            if (adVideoPresenter != null) adVideoPresenter.play();
            if (!isPauseInBackground) return;
            startLocalServer();
            videoPresenter.seekTo(pausedPosition);
            videoPresenter.play();
        }

        // Runs load once per lifetime, until release clears loaded.
        if (!loaded) {
            load();
            loaded = true;
        }
    }

    @Override
    public void playbackImmediatelySeekTo(long second) {
        // For example, 90 s becomes 90000 ms.
        seekPosition = (int) (second * 1000);// 秒转成豪秒
        seekToPending();
    }

    @Override
    public void playbackPauseVideo() {
        // When a timer is pending, restarting it pushes the decision back 500 ms and the last
        // request wins. Otherwise playback pauses at once and the timer starts. For example, pause
        // and then resume within 500 ms leaves pendingPause true and pauseRequested false, so the
        // timer plays again and zeroes pausedPosition.
        pauseRequested = true;
        if (seekTimer != null) {
            seekTimer.cancel();
            seekTimer.start();
        } else {
            pendingPause = true;
            pausePlayback();
            startResumeTimer();
        }
    }

    @Override
    public void playbackResumeVideo() {
        // With no timer pending, playback is paused now and the timer plays it 500 ms later,
        // because pauseRequested is false when it fires.
        pauseRequested = false;
        if (seekTimer != null) {
            seekTimer.cancel();
            seekTimer.start();
        } else {
            pendingPause = false;
            videoPresenter.pause();
            startResumeTimer();
        }
    }

    @Override
    public void playbackSeekTo(long second) {
        // Same conversion and skip rules as playbackImmediatelySeekTo.
        seekPosition = (int) (second * 1000);// 秒转成豪秒
        seekToPending();
    }

    @Override
    public void playbackStop() {
        if (videoPresenter != null) videoPresenter.stop();
    }

    @Override
    public void release() {
        // Clears the load, resume and listener state so that a later onResume loads from scratch.
        super.release();
        PlaybackInfo.getInstance().destroy();
        playbackManager.release();

        if (adVideoPresenter != null) adVideoPresenter.release();
        if (webServer != null) {
            // Connections are closed even when the server is not running. Nulling webServer makes
            // startLocalServer build a new one.
            webServer.closeAllConnections();
            if (serverStarted) webServer.stop();
            serverStarted = false;
            webServer = null;
        }
        this.playbackListener = null;
        this.loaded = false;
        this.resumePosition = 0;

        if (retryHelper != null) {
            retryHelper.reset();
            retryHelper = null;
        }
        this.playTimeListener = null;
    }

    @Override
    public void reload() {
        if (retryHelper != null) retryHelper.reset();
        if (whiteboardPresenter != null) whiteboardPresenter.clear();
        if (videoPresenter != null && resumeEnabled) {
            // Remembers the position only past 5000 ms. For example, at 12000 ms playback resumes
            // there after init; at 3000 ms it restarts from the beginning.
            int position = videoPresenter.getCurrentPosition();
            if (position > 5000) {
                resumePosition = position;
            }
        }
        if (playbackManager != null) {
            playbackManager.reset();
            // The flag is set after reset, so reset does not undo it before load.
            playbackManager.needReload = true;
        }
        if (videoPresenter != null) {
            videoPresenter.stop();
            videoPresenter.reset();
        }
        load();
    }

    @Override
    public void replayVideo() {
        // Plays from the current position without any seek.
        videoPresenter.play();
    }

    @Override
    public void setADVideoContainer(ViewGroup adVideoContainer) {
        if (adVideoPresenter != null) adVideoPresenter.setADVideoContainer(adVideoContainer);
    }

    @Override
    public void setADVideoContainerConfig(VideoViewConfig config) {
        if (adVideoPresenter != null) adVideoPresenter.setADVideoContainerConfig(config);
    }

    @Override
    public void setADVideoListener(OnADVideoListener adVideoStatusChangeListener) {
        if (adVideoPresenter != null) {
            adVideoPresenter.setAdVideoStatusChangeListener(adVideoStatusChangeListener);
        }
    }

    @Override
    public void setFilterQuestionFlag(boolean flag) {
        playbackManager.setFilterQuestionFlag(flag);
    }

    @Override
    public void setNetwork(int lineNum, NetItem netItem, OnSetNetworkCallback callback) {
        ((PlaybackVideoViewPresenterImpl) videoPresenter).setNetWork(lineNum);
        // Success is reported right after the line index is set, without waiting on the video
        // presenter.
        if (callback != null) callback.onSwitchSuccess();
    }

    /**
     * 视频状态改变监听
     */
    @Override
    public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener listener) {
        // Stores only the client listener; the internal listener registered in setupPlayer
        // forwards to it.
        this.videoStatusListener = listener;
    }

    /**
     * 回放回调监听
     *
     * @param listener 回放回调
     */
    @Override
    public void setPlaybackListener(PlaybackListener listener) {
        this.playbackListener = listener;
    }

    /**
     * 设置网络线路
     */
    @Override
    public void setPlaybackNetworkLine(String lineId) {
        ((PlaybackVideoViewPresenterImpl) videoPresenter).switchVideoLine(lineId);
    }

    @Override
    public void setPlaybackPlaySpeed(float speed) {
        ((PlaybackVideoViewPresenterImpl) videoPresenter).setPlaySpeed(speed);
    }

    /**
     * 播放时间回调，单位秒
     *
     * @param onUpdatePlayTimeListener 播放时间回调监听
     */
    @Override
    public void setUpdatePlayTimeListener(OnUpdatePlayTimeListener onUpdatePlayTimeListener) {
        // Receives whole seconds from PlaybackTimeUpdater.
        this.playTimeListener = onUpdatePlayTimeListener;
    }

    @Override
    public void skipAD() {
        if (adVideoPresenter != null) adVideoPresenter.stopADVideo();
    }

    /**
     * 广告开始执行回调
     */
    @Override
    public void OnADStartExecute(final TipVideoDataTransfer videoData) {
        // 开始播放广告
        if (adVideoPresenter != null) {
            // When the ad stops, onADVideoStop tells the manager to run its playback commands.
            adVideoPresenter.startADVideo(videoData);
        }
    }
}
