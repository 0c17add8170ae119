/*
 * Runs a live session. Both constructors call initLive, which creates the manager, video and
 * whiteboard presenters, status view, containers and time controller, and connects the manager to
 * them through event dispatchers. Force-out, kick, pause, reload and stopLive all go through
 * stopLive2, which stops playback once and clears the play flags. Line listing and switching
 * branch on MtConfig.playType: asynchronous CDN operator requests for value 1, and the playback
 * presenter's own network data for value 3. Score submission is refused when the module config
 * disables scoring.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.controller.LiveController;
import com.zalrerex.sdk.controller.TimeController;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.event.VideoOperatorsDispatcher;
import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.model.ScoreModel;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.presenter.live.LiveManager;
import com.zalrerex.sdk.presenter.live.LiveTimeHandler;
import com.zalrerex.sdk.presenter.live.LiveVideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackVideoViewPresenterImpl;
import com.zalrerex.sdk.widget.LiveStatusView;

import java.util.ArrayList;
import java.util.Map;

public class LiveBaseSdk extends LiveSdkDelegate<LiveManager> {

    /**
     * Together with started, this gates setNetwork; both are cleared by stopLive2.
     */
    protected boolean playable = true;
    public boolean started = false;
    private ScoreModel scoreModel;
    /**
     * The app's listener; storing it here leaves internalStatusListener installed on the
     * presenter.
     */
    OnVideoStatusChangeListener videoStatusListener;
    protected TimeController timeController;
    //广播等基础操作回调
    LiveOperatorsDispatcher liveOperatorsDispatcher = new LiveEventHandler(this);
    //视频显示等回调
    private VideoOperatorsDispatcher videoOperatorsDispatcher = new VideoEventHandler(this);
    //视频状态回调
    private OnVideoStatusChangeListener internalStatusListener = new VideoStatusHandler(this);

//------------------------------------------------------------------------
    //构造函数

    public LiveBaseSdk(ViewGroup whiteboardContainer, ViewGroup videoContainer, String token) {
        // The context comes from whichever container is non-null, whiteboard first; with neither,
        // initLive receives null.
        Context context = null;
        if (whiteboardContainer != null) {
            context = whiteboardContainer.getContext();
        } else if (videoContainer != null) {
            context = videoContainer.getContext();
        }
        initLive(context, whiteboardContainer, videoContainer, token);
    }

    public LiveBaseSdk(Context context, ViewGroup whiteboardContainer, ViewGroup videoContainer, String token) {
        initLive(context, whiteboardContainer, videoContainer, token);
    }

    //-------------------------------------------------------------------------------
    //私有函数

    private void stopLive2() {
        // Guarded by living, so repeated calls (for example, a kick followed by release) stop the
        // video and statistics only once.
        if (!living) return;
        if (videoPresenter != null) {
            videoPresenter.stop();
        }
        started = false;
        playable = false;
        QualityStatistical.getInstance().stopSendStatistical();
        living = false;
    }

    //-------------------------------------------------------------------------------
    //回调函数

    @Override
    public void OnMemberForceout() {
        stopLive2();
        super.OnMemberForceout();
    }

    protected LiveManager createLiveManager(Context context) {
        return new LiveManager(context);
    }

    public void initLive(Context context, ViewGroup whiteboardContainer, ViewGroup videoContainer, String token) {
        ZalreRexLogger.i("直播初始化");
        super.init(context, token);

        // createLiveManager is overridable, so subclasses supply their manager type here, before
        // their own constructors run.
        presenter = createLiveManager(this.context);
        videoPresenter = new LiveVideoViewPresenterImpl(this.context, videoOperatorsDispatcher);
        // The whiteboard presenter must exist before initContainers, which calls it without a null
        // check.
        whiteboardPresenter = new WhiteboardPresenterImpl(this.context);
        whiteboardPresenter.setPageCommandCallback(this);
        liveStatusView = new LiveStatusView(this.context, whiteboardContainer);
        initContainers(whiteboardContainer, videoContainer);

        // Built after the video presenter so the controller drives the current one.
        timeController = new LiveController(videoPresenter);

        presenter.init(whiteboardPresenter, (VideoDispatcher) videoPresenter, liveOperatorsDispatcher);
        presenter.setOnMemberKickListener(this);
        presenter.setOnMemberForceoutListener(this);
        // Calls the base implementation directly, installing the internal handler on the
        // presenter; this class's override only stores the app listener.
        super.setOnVideoStatusChangeListener(internalStatusListener);
    }

    @Override
    public void stopLive() {
        stopLive2();
        MediaUrlConfig.getInstance().reset();
        super.stopLive();
    }

    //-----------------------------------------------------------------------------

    @Override
    public void getNetworkList(OnGetNetworkChoicesCallback callback){
        if(MtConfig.playType==1){
            // The callback is used here without a null check, unlike the branches below.
            if(presenter==null){ callback.onGetChoicesError("直播未初始化"); return;}
            // For modeType 7, a fixed single-source list with one auto operator is returned at
            // once, with no network request.
            if (MtConfig.modeType == 7){
                ArrayList<CDNItem> cdnItems = new ArrayList<>();
                CDNItem cdnItem = new CDNItem();
                cdnItem.setSourceName("rtc");
                cdnItem.setIsSelected(true);
                NetItem netItem = new NetItem();
                netItem.setKey("auto");
                netItem.setName("自动选择最佳线路");
                ArrayList<NetItem> operators = new ArrayList<>();
                operators.add(netItem);
                cdnItem.setOperators(operators);
                cdnItems.add(cdnItem);

                NetWorkEntity networkEntity = new NetWorkEntity(cdnItems,null);

                if(callback!=null) callback.onGetChoicesSuccess(networkEntity);

                return;
            }
            // Asynchronous; the result reaches the app through OperatorsCallback. For playType
            // values other than 1 and 3, no callback is ever invoked.
            presenter.getOperators(this.mToken,videoPresenter.getPullUrl(),new OperatorsCallback(this, callback));
        }else if(MtConfig.playType==3){
            if(callback==null) return;
            // Only the playback presenter holds network data; any other presenter, or a null
            // entity, falls through to the error.
            if (videoPresenter!=null && videoPresenter instanceof PlaybackVideoViewPresenterImpl) {
                NetWorkEntity networkEntity = ((PlaybackVideoViewPresenterImpl) videoPresenter).getNetWork();
                if(networkEntity!=null){ callback.onGetChoicesSuccess(networkEntity);return; }
            }
            callback.onGetChoicesError("获取不到数据");
        }
    }

    @Override
    public void onMemberKick() {
        stopLive2();
        super.onMemberKick();
    }

    @Override
    public void onPause() {
        // Does nothing before a token is set, or when the host asked to keep playing in the
        // background.
        if (TextUtils.isEmpty(mToken)) return;
        if (!pauseInBackground) {
            return;
        }
        // The base call stops play-time counting first; then manager, whiteboard, media URLs,
        // playback and video presenter are reset in that order.
        super.onPause();
        if (presenter != null) {
            presenter.reset();
        }
        if (whiteboardPresenter != null) {
            whiteboardPresenter.clear();
        }
        MediaUrlConfig.getInstance().reset();
        stopLive2();
        if (videoPresenter != null) {
            videoPresenter.reset();
        }
    }

    @Override
    public void release() {
        super.release();
        // Runs after the base release, so the controller is stopped even though the presenters are
        // already released.
        if (timeController != null) {
            timeController.stop();
            this.timeController = null;
        }
    }

    @Override
    public void reload() {
        // The controller is stopped but kept, since the base reload may reuse it.
        if (timeController != null) {
            timeController.stop();
        }
        MediaUrlConfig.getInstance().reset();
        stopLive2();
        if (videoPresenter != null) {
            videoPresenter.reset();
        }
        super.reload();
    }

    @Override
    public void sendScore(int score, int participanId, int userId, String targetId, Callback callback) {
        ModuleConfigHelper moduleConfig = getModuleConfigHelper();
        // Refused only when a config exists and disables scoring; a null config lets the score
        // through.
        if(null != moduleConfig && !moduleConfig.getModuleEnable(ModuleConfigHelper.KEY_MOD_SCORE_VISIBLE)){
            if(null != callback){
                callback.failed("评分功能未开启");
            }
            return;
        }
        // Created lazily on first use and reused for later scores.
        if(null == this.scoreModel){
            this.scoreModel = new ScoreModel();
        }
        this.scoreModel.sendScore(this.mToken,score, participanId, userId,targetId,callback);
    }

    @Override
    public void sendScore(Map<String, Object> map, Callback callback) {
        ModuleConfigHelper moduleConfig = getModuleConfigHelper();
        if(null != moduleConfig && !moduleConfig.getModuleEnable(ModuleConfigHelper.KEY_MOD_SCORE_VISIBLE)){
            if(null != callback){
                callback.failed("评分功能未开启");
            }
            return;
        }
        if(null == this.scoreModel){
            this.scoreModel = new ScoreModel();
        }
        this.scoreModel.sendScore(this.mToken, map, callback);
    }

    /**
     * 切换线路
     * @param netType 线路类型
     * @param selectedItem 选择的线路
     * @param callback 回调
     */
    @Override
    public void setNetwork(int netType, final NetItem selectedItem, final OnSetNetworkCallback callback) {
        if(MtConfig.playType== 1){
            // modeType 7 never allows switching, which matches the single fixed entry from
            // getNetworkList.
            if (MtConfig.modeType == 7){
                if(callback!=null){ callback.onSwitchError("线路切换失败");}
                return;
            }
            // Rejects only when both flags are false; after stopLive2 clears them, switching is
            // refused until playback starts again.
            if(!playable && !started) {
                if (callback != null) {
                    callback.onSwitchError("vedio is no play");
                }
                return;
            }
            if (selectedItem!=null){
                // The live time handler is reset before the switch request, and the outcome
                // arrives later through CdnSwitchListener.
                LiveTimeHandler.getInstance().reset();
                presenter.setOperator(mToken,netType,selectedItem.getKey(),new CdnSwitchListener(this, callback));
            }else {
                if (callback != null){
                    callback.onSwitchError("NetItem is null ");
                }
            }

        }else if(MtConfig.playType== 3){
            if(videoPresenter!=null && videoPresenter instanceof PlaybackVideoViewPresenterImpl){
                ((PlaybackVideoViewPresenterImpl) videoPresenter).setNetWork(netType);
                if(callback!=null) callback.onSwitchSuccess();
            }
        }
    }

    @Override
    public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener onVideoStatusChangeListener) {
        this.videoStatusListener = onVideoStatusChangeListener;
    }

    @Override
    public void setVideoConnectListener(VideoConnectListener videoConnectListener) {
    }
}
