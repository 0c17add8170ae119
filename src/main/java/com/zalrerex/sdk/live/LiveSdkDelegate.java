/*
 * Connects the SDK's public calls to a live presenter of type T and to the inherited loading,
 * token and whiteboard state. onResume or reload calls load(), which reaches onLoad and hands the
 * token to presenter.initLive. The outcome comes back through onInitSuccess or handleInitFailure,
 * and later startLive and stopLive switch the living flag, the wait and over views, the statistics
 * and the play-time counter. The living flag is kept in step with the static MtConfig.isLiving.
 * Interactive emits first pass checkInteractable, which combines the initial live status with
 * module switches. Most forwards do nothing when the presenter is null.
 */
package com.zalrerex.sdk.live;

import android.text.TextUtils;
import android.view.View;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.config.VideoModeManager;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.event.HtMessageListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnSocketConnectListener;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.http.BroadcastHttpRequests;
import com.zalrerex.sdk.http.HttpRequestManager;
import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.VoteDetailEntity;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.presenter.LivePresenter;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.presenter.live.LiveTimeHandler;
import com.zalrerex.sdk.rtc.WhiteBoardOperator;
import com.zalrerex.sdk.widget.LiveStatusView;
import com.zalrerex.utils.CurrentPlayTimeCount;
import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;
import com.zalrerex.whiteboard.presenter.draw.IWhiteBoardOperator;

import io.socket.emitter.Emitter;

import java.util.Map;

import org.json.JSONObject;

public class LiveSdkDelegate<T extends BaseLiveManager> extends BaseSdk implements OnMemberForceoutListener,OnMemberKickListener,
        LivePresenter,WhiteboardPresenterImpl.PageCommandCallback {
    /**
     * Set by startLive and cleared by stopLive. Both also write the same value to
     * MtConfig.isLiving.
     */
    protected boolean living = false;
    /**
     * Stays true until the first onResume that has a token. It separates the first load from loads
     * after returning from the background.
     */
    private boolean firstResume = true;
    private LiveInListener liveListener;
    /**
     * May be null, which is why most forwarding methods check it. Those that do not check it need
     * it set before they are called.
     */
    public T presenter;
    /**
     * startLive and stopLive call this directly, so it must be assigned before either runs.
     */
    protected LiveStatusView liveStatusView;

    /**
     * Created on the first getWhiteboardOperator call around the whiteboard presenter that exists
     * at that moment.
     */
    private IWhiteBoardOperator whiteboardOperator;

    /**
     * 验证当前模式是否能够进行互动操作，是否在互动模块支持且有互动权限
     */
    private boolean checkInteractable(Callback callback) {
        // Only the statuses "wait" and "stop" can block an action, and any other status passes.
        // For those two, a missing helper allows the action, while a disabled before-class or
        // after-class module fails the callback (if any) and returns false. Example: status "stop"
        // with the after-class module disabled gives "直播已结束，不允许互动哦!" and the emit is not
        // forwarded.
        if (TextUtils.equals("wait", getInitLiveStatus())) {
            ModuleConfigHelper moduleConfigHelper = getModuleConfigHelper();
            if (moduleConfigHelper == null) {
                return true;
            }
            if (!moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_BEFORECLASS_LIVE)) {
                if (callback != null) {
                    callback.failed("还没上课哦!");
                }
                return false;
            }
        } else if (TextUtils.equals("stop", getInitLiveStatus())) {
            ModuleConfigHelper moduleConfigHelper = getModuleConfigHelper();
            if (moduleConfigHelper == null) {
                return true;
            }
            if (!moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_AFTERCLASS_LIVE)) {
                if (callback != null) {
                    callback.failed("直播已结束，不允许互动哦!");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * The presenter is released before the listener hears of the forced logout. The delegate
     * itself is not released here.
     */
    @Override
    public void OnMemberForceout() {
        if (null != presenter) {
            presenter.release();
        }
        if (liveListener != null) {
            liveListener.memberForceout();
        }
    }

    @Override
    protected final void onLoad() {
        // Reached through load(). Without a presenter no initialisation request is made.
        if (null == presenter){
            return;
        }
        presenter.initLive(mToken);
    }

    /**
     * Clears the reload flag that onResume or reload set, then reports the message. The log line
     * is written only when a listener exists.
     */
    public final void handleInitFailure(String msg){
        if (loadingView != null) {
            loadingView.onFailure();
        }
        if (null != presenter) {
            presenter.isReload = false;
        }
        if (liveListener != null) {
            ZalreRexLogger.d("直播初始化失败");
            liveListener.onInitFail(msg);
        }
    }

    /**
     * Order matters: the views are hidden and the title set before the statistics and play-time
     * counter start, and presenter.liveStart runs last, after the listener is told.
     */
    public final void startLive(JSONObject jsonObject){
        ZalreRexLogger.i("开始直播");
        living = true;
        MtConfig.isLiving = true;
        liveStatusView.hideWaitView();
        liveStatusView.hideOverView();
        // A null payload or a missing "c" key gives ""; {"c":"Intro"} gives "Intro".
        String  title = jsonObject == null ? "" : jsonObject.optString("c","");
        presenter.setLiveTitle(title);
        QualityStatistical.getInstance().startSendStatistical("",6);
        // The counter resumes from the presenter's accumulated play time rather than from zero.
        CurrentPlayTimeCount.getInstance().startCount(presenter.getCurrentPlayTotalTime());

        if (liveListener != null) {
            liveListener.onLiveStart();
        }

        presenter.liveStart();
    }

    @Override
    public void addSocketConnectionListener(OnSocketConnectListener listener) {
        if (null == presenter) {
            return;
        }
        presenter.addOnSocketConnectionListener(listener);
    }

    @Override
    protected final void onInit(){
        MtConfig.playType = 1;
    }

    /**
     * Stops the counter and the periodic statistics, then sends one final statistic before the
     * whiteboard is cleared and the flags dropped. The over view is shown last.
     */
    public void stopLive() {
        ZalreRexLogger.i("停止直播");
        CurrentPlayTimeCount.getInstance().stopCount();
        QualityStatistical.getInstance().stopSendStatistical();
        QualityStatistical.getInstance().sendStatistical("",4);
        whiteboardPresenter.clear();
        living = false;
        MtConfig.isLiving = false;
        if (null != presenter) {
            presenter.liveStop();
        }
        if (liveListener != null) {
            liveListener.onLiveStop();
        }
        liveStatusView.showOverView();
    }

    public void clearOnSocketConnectionListener() {
        if (null == presenter) {
            return;
        }
        presenter.clearOnSocketConnectionListener();
    }

    /**
     * Shows the wait view for status "wait" and the over view for "stop". Any other status shows
     * neither. The presenter is dereferenced directly, so it must exist when the presenter reports
     * success.
     */
    public void onInitSuccess() {
        if (loadingView != null) {
            loadingView.onSuccess();
        }

        ZalreRexLogger.i("直播初始化成功");
        if ("wait".equals(presenter.getInitLiveStatus())) {
            ZalreRexLogger.i("直播未开始");
            if (null != liveStatusView) {
                liveStatusView.showWaitView();
            }
        } else if ("stop".equals(presenter.getInitLiveStatus())) {
            ZalreRexLogger.i("直播已结束");
            if (null != liveStatusView) {
                liveStatusView.showOverView();
            }
        }
        if (null != liveListener) {
            liveListener.onLaunch();
        }

        // The whiteboard URL is applied only when a whiteboard presenter exists and the stored URL
        // is non-empty.
        if (whiteboardPresenter != null && !TextUtils.isEmpty(MtConfig.whiteBoradUrl)) {
            whiteboardPresenter.setWhiteBoardUrl(MtConfig.whiteBoradUrl);
        }
    }

    @Override
    public void emit(String event, String obj, Callback callback){
        // An empty or null payload is dropped before any check, and the callback is not called.
        if (TextUtils.isEmpty(obj)){
            return;
        }
        if (!checkInteractable(callback)){
            return;
        }
        if (null == presenter){
            return;
        }
        presenter.emit(event,obj,callback);
    }

    @Override
    public void emit(String event, JSONObject obj, Callback callback) {
        // Unlike the String overload, the payload is not checked. The interactability check runs
        // before the presenter check, so it may fail the callback even when no presenter is set.
        if (!checkInteractable(callback)){
            return;
        }
        if (null == presenter){
            return;
        }
        presenter.emit(event,obj,callback);
    }

    @Override
    public CourseInfo getCourseInfo() {
        return presenter.getCourseInfo();
    }

    @Override
    public String getInitLiveStatus() {
        // Without a presenter this reports "wait", so checkInteractable treats the uninitialised
        // state as before class.
        if (null == presenter) {
            return "wait";
        }
        return presenter.getInitLiveStatus();
    }

    @Override
    public ModuleConfig getModuleConfig() {
        if (null == presenter){
            return null;
        }
        return presenter.getModuleConfig();
    }

    @Override
    public ModuleConfigHelper getModuleConfigHelper() {
        if (null == presenter){
            return null;
        }
        return presenter.getModuleConfigHelper();
    }

    @Override
    public void getNetworkList(OnGetNetworkChoicesCallback onGetNetworkChoicesCallback) {
    }

    @Override
    public void getPageCommand(int pageNumber) {
        if (null == presenter) {
            return;
        }
        presenter.getPageCommand(pageNumber);
    }

    @Override
    public RoomInfo getRoomInfo() {
        if (null == presenter) {
            return null;
        }
        return presenter.getRoomInfo();
    }

    @Override
    public void getVoteDetail(String voteId, Callback<VoteDetailEntity> callback) {
        if (null != presenter) {
            presenter.getVoteDetail(voteId, callback);
        } else {
            if (null != callback) {
                callback.failed("直播未初始化");
            }
        }
    }

    /**
     * Later changes to the whiteboard presenter do not reach an operator that has already been
     * created.
     */
    public IWhiteBoardOperator getWhiteboardOperator() {
        if (whiteboardOperator == null) {
            whiteboardOperator = new WhiteBoardOperator(whiteboardPresenter);
        }
        return whiteboardOperator;
    }

    /**
     * Returns 0 when there is no whiteboard presenter.
     */
    public int getWhiteboardViewVisible() {
        if (whiteboardPresenter != null) {
            return whiteboardPresenter.getWhiteboardViewVisible();
        }
        return 0;
    }

    @Override
    public boolean isLiving() {
        return living;
    }

    @Override
    public void off() {
        if (null == presenter) {
            return;
        }
        presenter.off();
    }

    @Override
    public void off(String event) {
        if (null == presenter) {
            return;
        }
        presenter.off(event);
    }

    @Override
    public void off(String event, Emitter.Listener listener) {
        if (null == presenter) {
            return;
        }
        presenter.off(event,listener);
    }

    /**
     * This overload has no presenter check, so it needs the presenter set first.
     */
    @Override
    public void on(final String event, final HtMessageListener listener) {
        presenter.on(event, listener);
    }

    @Override
    public void on(final String event, Emitter.Listener listener) {
        if (null == presenter) {
            return;
        }
        presenter.on(event, listener);
    }

    /**
     * Handled like a forced logout: the presenter is released, then the listener is notified.
     */
    @Override
    public void onMemberKick() {
        if (null != presenter) {
            presenter.release();
        }

        if (liveListener != null) {
            liveListener.memberKick();
        }
    }

    @Override
    public void onResume() {
        // Without a token nothing loads and firstResume stays true.
        if (TextUtils.isEmpty(mToken)){
            return;
        }
        // When pauseInBackground is off, only the first resume loads and later resumes return at
        // once.
        if (!pauseInBackground) {
            if (firstResume){
                load();
                firstResume = false;
            }
            return;
        }
        // When pauseInBackground is on, every resume reloads. Resumes after the first mark the
        // presenter as reloading: the first resume loads plainly, and the second sets isReload and
        // loads again.
        if (!firstResume) {
            if (null != presenter) {
                presenter.isReload = true;
            }
        }
        firstResume = false;
        VideoModeManager.reset();
        load();
    }

    /**
     * Shared singletons are released first, then the presenter. Both config holders get modeType 3
     * before the base release, and the HTTP manager and media URL cache are cleared afterwards.
     * Dropping the listener last means no callback is delivered after release.
     */
    @Override
    public void release() {
        CheckNetSpeed.getInstance().release();
        LiveTimeHandler.getInstance().release();
        CurrentPlayTimeCount.getInstance().release();
        VideoModeManager.reset();
        if (null != presenter) {
            presenter.release();
        }

        MtConfig.modeType = 3;
        StatisticalConfig.modeType = 3;

        super.release();
        HttpRequestManager.getInstance().release();
        MediaUrlConfig.getInstance().clear();
        if (liveListener != null) {
            liveListener = null;
        }
    }

    /**
     * The presenter and whiteboard presenter are used without checks, so reload needs both.
     * Request state, presenter, whiteboard, timers, counter and video mode are reset before load
     * restarts initialisation with isReload set.
     */
    @Override
    public void reload() {
        BroadcastHttpRequests.reset();
        presenter.reset();
        whiteboardPresenter.clear();
        presenter.isReload = true;
        LiveTimeHandler.getInstance().resetAll();
        CurrentPlayTimeCount.getInstance().stopCount();
        VideoModeManager.reset();
        load();
    }

    @Override
    public void removeSocketConnectionListener(OnSocketConnectListener listener) {
        if (null == presenter) {
            return;
        }
        presenter.removeOnSocketConnectionListener(listener);
    }

    @Override
    public void sendFlower() {
        if (null != presenter) {
            presenter.sendFlower();
        }
    }

    @Override
    public void sendScore(int rid, int score, int userId, String nickName, Callback callback) {

    }

    @Override
    public void sendScore(Map<String,Object> data, Callback callback) {

    }

    /**
     * Without a presenter the callback, if given, receives "直播未初始化".
     */
    @Override
    public void sendVote(String vid, String options, Callback callback) {
        if (null != presenter) {
            presenter.vote(vid, options, callback);
        } else {
            if (null != callback) {
                callback.failed("直播未初始化");
            }
        }
    }

    /**
     * No presenter check here, unlike the other dispatch setters.
     */
    @Override
    public void setHtDispatchChatMessageListener(HtDispatchChatMessageListener listener) {
        presenter.setOnDispatchChatListener(listener);
    }

    @Override
    public void setHtDispatchFlowerListener(HtDispatchFlowerListener listener) {
        if (null == presenter) {
            return;
        }
        presenter.setOnDispatchFlowerListener(listener);
    }

    @Override
    public void setHtDispatchNoticeListener(HtDispatchNoticeListener listener) {
        if (null == presenter) {
            return;
        }
        presenter.setHtDispatchNoticeListener(listener);
    }

    @Override
    public void setHtDispatchQuestionListener(HtDispatchQuestionListener listener) {
        if (null == presenter) {
            return;
        }
        presenter.setOnDispatchQuestionListener(listener);
    }

    @Override
    public void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener listener) {
        if (null == presenter) {
            return;
        }
        presenter.setOnDispatchAnnounceListener(listener);
    }

    @Override
    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        if (null == presenter) {
            return;
        }
        presenter.setHtDispatchRoomMemberNumListener(listener);
    }

    @Override
    public void setHtLotteryListener(HtLotteryListener listener) {
        if (null == presenter) {
            return;
        }
        presenter.setOnDispatchLotteryListener(listener);
    }

    @Override
    public void setHtVoteListener(HtVoteListener listener) {
        if (null == presenter) {
            return;
        }
        presenter.setOnDispatchVoteListener(listener);
    }

    @Override
    public void setLiveListener(LiveInListener liveInListener) {
        // Stored even before a presenter exists, so it can be set early. release clears it.
        liveListener = liveInListener;
    }

    @Override
    public void setLiveOverView(View view) {
        // A custom over view is ignored when no status view exists.
        if (null == liveStatusView) {
            return;
        }
        liveStatusView.setOverView(view);
    }

    @Override
    public void setLiveWaitView(View view) {
        // A custom wait view is ignored when no status view exists.
        if (null == liveStatusView) {
            return;
        }
        liveStatusView.setWaitView(view);
    }

    @Override
    public void setNetwork(int modeType, NetItem selectedNetItem, OnSetNetworkCallback onSetNetworkCallback) {
    }

    @Override
    public void setOnMemberJoinListener(OnMemberJoinListener onMemberJoinListener) {
        if (presenter != null) {
            presenter.setOnMemberJoinListener(onMemberJoinListener);
        }
    }

    @Override
    public void setVideoConnectListener(VideoConnectListener listener) {

    }

    public void setWhiteboardViewVisible(int visibility) {

        // Ignored when there is no whiteboard presenter. Otherwise the value is passed through
        // unchanged.
        if (whiteboardPresenter == null) {
            return;
        }
        whiteboardPresenter.setWhiteboardViewVisible(visibility);
    }

}
