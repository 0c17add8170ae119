/*
 * Wraps one live-session core, created by init from the caller's params, behind a process-wide
 * singleton. Almost every public method forwards to that core, and while it is null (before init
 * or after release) the call either does nothing, returns null or "", or reports "sdk未初始化" through
 * the callback it was given. The expected order is getInstance, init, then listener setters and
 * the Activity lifecycle calls, then release. release clears the external listeners, the core and
 * the static config holders, and drops the singleton so the next getInstance builds a fresh
 * facade.
 */
package com.zalrerex.sdk;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.live.LikeSdk;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnLikeListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.HtParams;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.utils.PreventRepeatedUtil;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public class HtLifeLiveSdk {
    /**
     * The single core. It is null until init and null again after release, and every forwarding
     * method tests it first.
     */
    private LikeSdk liveCore;

    /**
     * Set back to null by release, so getInstance after a release returns a new object with no
     * core.
     */
    private static HtLifeLiveSdk instance;

    /**
     * Lazy creation with double checking: the outer test skips locking once an instance exists,
     * and the inner test stops two racing threads from each creating one.
     */
    public static HtLifeLiveSdk getInstance(){
        if(instance == null){
            synchronized (HtSdk.class) {
                if(instance == null){
                    instance = new HtLifeLiveSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Without a core the event is dropped and the callback is never called, so callers get no
     * signal in that case.
     */
    public void emit(String event, String obj, Callback callback) {
        if (liveCore == null) {
            return;
        }
        liveCore.emit(event, obj, callback);
    }

    /**
     * Same as the String overload, but takes a JSON payload.
     */
    public void emit(String event, JSONObject obj, Callback callback) {
        if (liveCore == null) {
            return;
        }
        liveCore.emit(event, obj, callback);
    }

    /**
     * 获取课程信息
     */

    public CourseInfo getCourseInfo() {
        if (liveCore != null) {
            return liveCore.getCourseInfo();
        } else {
            return null;
        }
    }

    /**
     * Returns "" without a core, while the core itself reports "wait" when its own presenter is
     * missing.
     */
    public String getInitLiveStatus() {
        if (liveCore != null) {
            return liveCore.getInitLiveStatus();
        } else {
            return "";
        }
    }

    /**
     * 获取网络线路
     */

    public void getNetworkList(OnGetNetworkChoicesCallback callback) {
        // The callback is dereferenced directly, so it must not be null. The error is delivered
        // synchronously on the calling thread.
        if (liveCore == null) {
            callback.onGetChoicesError("sdk未初始化");
            return;
        }
        liveCore.getNetworkList(callback);
    }

    /**
     * 返回房间基础信息
     */

    public RoomInfo getRoomInfo() {
        if (liveCore != null) {
            return liveCore.getRoomInfo();
        } else {
            return null;
        }
    }

    /**
     * 初始化SDK
     */
    public void init(Context context,HtParams params){
        // Each call builds a new core from the token and the whiteboard and video containers in
        // params, so params must be non-null. A second call replaces the reference held here.
        liveCore = new LikeSdk(context,params.whiteboardViewContainer,params.videoViewContainer,params.token);
        // The desktop (secondary stream) container is optional and is set only when supplied.
        if (null != params.desktopVideoContainer){
            liveCore.setDesktopVideoContainer(params.desktopVideoContainer);
        }
        // The scale mode from params is applied on every init, whether or not setVideoScaleMode is
        // called later.
        liveCore.setVideoScaleMode(params.videoScaleMode);
    }

    /**
     * True only between init and release.
     */
    public boolean isInited(){
        return !(liveCore == null);
    }

    /**
     * The three off overloads remove every listener, the listeners of one event, or one listener,
     * on the core's event emitter.
     */
    public void off() {
        if (liveCore != null) {
            liveCore.off();
        }
    }

    public void off(String event) {
        if (liveCore != null) {
            liveCore.off(event);
        }
    }

    public void off(String event, Emitter.Listener listener) {
        if (liveCore != null) {
            liveCore.off(event, listener);
        }
    }

    /**
     * A listener registered before init is dropped, not queued, so register after init.
     */
    public void on(final String event, Emitter.Listener listener) {
        if (liveCore != null) {
            liveCore.on(event, listener);
        }
    }

    /**
     * Activity挂起
     */
    public void onPause() {
        if (liveCore != null) {
            liveCore.onPause();
        }
    }

    /**
     * Activity返回前台
     */
    public void onResume() {
        if (liveCore != null) {
            liveCore.onResume();
        }
    }

    /**
     * Activity停止时调用
     */
    public void onStop() {
        if (liveCore != null) {
            liveCore.onStop();
        }
    }

    /**
     * Activity destroy调用
     * 清除监听器并释放资源
     */
    public void release() {
        //移除所有来自外部的监听
        ListenerManager.getInstance().release();

        // The core releases its own resources before the reference is cleared. After that every
        // facade method behaves as uninitialised.
        if (liveCore != null) {
            //释放
            liveCore.release();
            //置空对象
            liveCore = null;
        }

        // The static config holders are reset after the core is gone, so a later init does not
        // inherit values from this session.
        MtConfig.reset();
        StatisticalConfig.reset();
        // Callers that still hold the old reference keep a facade whose core is null, so their
        // calls become no-ops.
        instance = null;
    }

    public void reload() {
        // Throttles repeated reload requests under the key "htsdk_reload". A call rejected by the
        // throttle is ignored silently.
        if (!PreventRepeatedUtil.canClickable("htsdk_reload")) {
            return;
        }
        if (liveCore != null) {
            liveCore.reload();
        }
    }


    /**
     * 送花
     */
    public void sendFlower() {
        if (liveCore != null) {
            liveCore.sendFlower();
        }
    }

    /**
     * 点赞
     */

    public void sendLike(int num, Callback<Integer> callback) {
        // The callback must not be null here, since an uninitialised facade reports failure
        // through it.
        if (liveCore == null) {
            callback.failed("sdk未初始化");
            return;
        }
        liveCore.sendLike(num,callback);
    }

    /**
     * 设置辅流窗口展示容器
     */
    public void setDesktopVideoContainer(ViewGroup desktopContainer) {
        if (liveCore != null) {
            liveCore.setDesktopVideoContainer(desktopContainer);
        }
    }

    /**
     * 设置聊天消息接收器
     */

    public void setHtDispatchChatMessageListener(HtDispatchChatMessageListener listener) {
        if (liveCore != null) {
            liveCore.setHtDispatchChatMessageListener(listener);
        }
    }

    public void setHtDispatchFlowerListener(HtDispatchFlowerListener listener) {
        if (liveCore != null) {
            liveCore.setHtDispatchFlowerListener(listener);
        }
    }

    public void setHtDispatchNoticeListener(HtDispatchNoticeListener listener) {
        if (liveCore != null) {
            liveCore.setHtDispatchNoticeListener(listener);
        }
    }

    public void setHtDispatchQuestionListener(HtDispatchQuestionListener listener) {
        if (liveCore != null) {
            liveCore.setHtDispatchQuestionListener(listener);
        }
    }

    public void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener listener) {
        if (liveCore != null) {
            liveCore.setHtDispatchRollAnnounceListener(listener);
        }
    }

    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        if (liveCore != null) {
            liveCore.setHtDispatchRoomMemberNumListener(listener);
        }
    }

    public void setHtLotteryListener(HtLotteryListener listener) {
        if (liveCore != null) {
            liveCore.setHtLotteryListener(listener);
        }
    }

    public void setLiveListener(LiveInListener liveListener) {
        if (liveCore != null) {
            liveCore.setLiveListener(liveListener);
        }
    }

    /**
     * 设置线路
     */

    public void setNetwork(int modeType, NetItem selectedNetItem, OnSetNetworkCallback onSetNetworkCallback) {
        if (liveCore == null) {
            // The callback is required for the same reason as in getNetworkList.
            onSetNetworkCallback.onSwitchError("sdk未初始化");
            return;
        }
        liveCore.setNetwork(modeType,selectedNetItem,onSetNetworkCallback);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        // Unlike the other listeners, this one goes into ListenerManager under a fixed key rather
        // than through the core. It can therefore be set before init, and release clears it.
        ListenerManager.getInstance().setListener(16385,listener);
    }

    /**
     * 用户加入课堂监听
     */

    public void setOnMemberJoinListener(OnMemberJoinListener listener) {
        if (liveCore != null) {
            liveCore.setOnMemberJoinListener(listener);
        }
    }

    /**
     * 设置切换类型监听
     */
    public void setOnVideoChangeListener(OnVideoChangeListener onVideoChangeListener) {
        if (liveCore != null) {
            liveCore.setOnVideoChangeListener(onVideoChangeListener);
        }
    }

    /**
     * 设置视频窗口容器
     *
     * @param videoContainer 视频窗口容器
     */
    public void setVideoContainer(ViewGroup videoContainer) {
        if (liveCore != null) {
            liveCore.setVideoContainer(videoContainer);
        }
    }

    /**
     * Silently ignored before init. The mode passed in HtParams is applied at init instead.
     */
    public void setVideoScaleMode(int mode) {
        if (liveCore == null) {
            return;
        }
        liveCore.setVideoScaleMode(mode);
    }

    /**
     * 设置白板容器
     */
    public void setWhiteboardViewContainer(ViewGroup whiteboardContainer) {
        // Forwards to the core's setWhiteboardContainer.
        if (liveCore != null) {
            liveCore.setWhiteboardContainer(whiteboardContainer);
        }
    }

}
