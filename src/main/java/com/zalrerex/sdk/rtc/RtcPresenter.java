/*
 * Coordinates a live room's co-hosting session: the constructor builds the media controller,
 * operator proxy, platform parser and desktop-sharing controller and dispatcher, and init later
 * creates the RtcController that holds the up-user list and the connection. Parser, controller and
 * media callbacks all arrive here; most update RtcController state first and then forward to
 * whichever app listener is set. Shared state lives in the RtcInfoRepository singleton (the apply
 * status, where 2 means the user is up) and in MtConfig.xid, the current user's id. init must run
 * before methods that use controller without a null check, and reset or release tear things down.
 * The mixMode flag picks between pure video co-hosting and mixed-stream handling.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.zalrerex.common.utils.StringUtil;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.module.GlobalEntity;
import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;
import com.zalrerex.sdk.rtc.desktop.RtcDesktopCmdDispatcher;
import com.zalrerex.sdk.rtc.desktop.RtcDesktopController;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.sdk.rtc.entity.RtcInviteEntity;
import com.zalrerex.sdk.rtc.entity.RtcRespondInviteEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.impl.RtcEmitter;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMediaStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

import java.util.List;

/**
 * Implements the controller and parser callback interfaces itself, so it sits between the lower
 * layers and the app listeners held in the fields below.
 */
public class RtcPresenter implements
        RtcController.OnRtcJoinAndFirstFrameListener,
        RtcDesktopController.OnDesktopModeChangeListener,
        RtcMediaController.OnMediaOperateListener,
        OnRtcStatusListener,
        RtcPlatformParser.OnDrawPowerListener,
        RtcPlatformParser.OnInviteListener,
        RtcPlatformParser.OnMemberListener,
        RtcPlatformParser.OnMediaStatusListener {
    private OnRtcMediaStatusListener mediaStatusListener;
    private OnRtcMemberListener memberListener;
    private OnRtcStatusListener rtcStatusListener;
    private RtcController.OnRtcJoinAndFirstFrameListener joinAndFirstFrameListener;
    private RtcDesktopController.OnDesktopModeChangeListener desktopModeListener;
    /**
     * Receives onUp, onDown and onKicked after the app-level memberListener, and also receives the
     * onDown raised by removeSelfUpUser.
     */
    private RtcPlatformParser.OnInnerRtcListener innerRtcListener;
    private RtcPlatformParser.OnDrawPowerListener innerDrawPowerListener;
    /**
     * Stays null until init. addUpUserEntity, connectRtc and the mix-mode branch of onClose use it
     * unchecked, so calling them before init throws a NullPointerException.
     */
    RtcController controller;
    private RtcEmitter emitter;
    private RtcDesktopController desktopController;
    private RtcDesktopCmdDispatcher desktopCmdDispatcher;
    private RtcMediaController mediaController;
    private RtcOperatorProxy operatorProxy;
    private RtcPlatformParser innerRtcManager;
    /**
     * Set on every init call and read by onUp, onDown, onKicked, onClose and removeSelfUpUser to
     * choose the mixed-stream path.
     */
    private boolean mixMode;
    /**
     * Snapshot passed to init, read by handlerInitStatus and onJoinChannelSuccess, and cleared by
     * reset.
     */
    private UserCameraInfo userCameraInfo;
    private LiveCmdDispatcher liveCmdDispatcher;

    public RtcPresenter() {
        if (mediaController == null) {
            mediaController = new RtcMediaController();
            operatorProxy = new RtcOperatorProxy(mediaController);
            mediaController.setOnMediaOperateListener(this);
        }
        //直播工具库图片ID处理
        DrawableIDGenerateTool.setIDGenerator(new DrawableIDGenerator());

        // Default listeners are looked up from ListenerManager by numeric key;
        // setOnRtcMemberListener and setOnRtcMediaStatusListener can replace them later.
        memberListener = (OnRtcMemberListener) ListenerManager.getInstance().getListener(4114);
        mediaStatusListener = (OnRtcMediaStatusListener) ListenerManager
                .getInstance().getListener(4100);
        if (innerRtcManager == null) {
            innerRtcManager = new RtcPlatformParser();
            innerRtcManager.setOnMemberListener((RtcPlatformParser.OnMemberListener) this);
            innerRtcManager.setOnDrawPowerListener((RtcPlatformParser.OnDrawPowerListener) this);
            innerRtcManager.setOnInnerRtcListener((RtcPlatformParser.OnInnerRtcListener) this);
            innerRtcManager.setOnMediaStatusListener((RtcPlatformParser.OnMediaStatusListener) this);
        }

        if (desktopController == null) {
            desktopController = new RtcDesktopController();
            // This runs before the mode listener is attached on the next line, so the initial stop
            // is not relayed through this presenter's stopRtcDesktop.
            desktopController.stopRtcDesktop(false);
            desktopController.setOnDesktopModeChangeListener(this);
            desktopCmdDispatcher = new RtcDesktopCmdDispatcher(desktopController, true);
            // Each time a desktop animation ends, the dispatcher is asked to dispatch again, so
            // desktop commands wait for the running animation to finish.
            desktopController.setOnAnimEndListener(new RtcDesktopCmdDispatcher.OnAnimEndListener() {
                @Override
                public void onAnimaEnd() {
                    desktopCmdDispatcher.dispatchCmd();
                }
            });
        }
    }

    /**
     * Removes the current user's own up entry, looked up by MtConfig.xid parsed as an int (a
     * non-numeric id throws NumberFormatException). In non-mix mode it only switches the
     * connection back to the audience role. In mix mode it stops desktop sharing, disconnects and
     * clears all up-user state. It returns the removed entity, or null before init.
     */
    private RtcUserEntity removeSelfUpUser() {
        if (controller == null) return null;
        RtcUserEntity entity = controller.removeUpUserEntity(Integer.parseInt(MtConfig.xid));
        if (!mixMode) {
            controller.switchAudience();
        } else {
            stopDesktopIfStarted(true);
            controller.disconnectRtc();
            //主动下麦时需要清空上麦列表
            clear();
        }
        // The inner listener is told only when an entry for the current user was actually removed.
        if (innerRtcListener != null && entity != null) {
            innerRtcListener.onDown(entity.isMe(), entity);
        }
        return entity;
    }

    /**
     * Stops sharing only when it is running, so calling this while idle does nothing.
     */
    private void stopDesktopIfStarted(boolean isHandUp) {
        if (desktopController != null && desktopController.isStartedRtcDesktop()) {
            desktopController.stopRtcDesktop(true);
        }
    }

    /**
     * Requires init. With isLastPage true the member listener gets one onUp with no view, so paged
     * loading notifies once per batch instead of once per entry.
     */
    public void addUpUserEntity(RtcUserEntity userEntity, boolean isLastPage) {
        controller.addUpUserEntity(userEntity);
        if(isLastPage && memberListener != null) {
            memberListener.onUp(userEntity, null);
        }
    }

    @Override
    public void adjustPlaybackSignalVolume(int percentage) {
        if (controller == null) return;
        controller.adjustPlaybackSignalVolume(percentage);
    }

    /**
     * Resets shared repository data, the controller's up-user cache and both desktop objects.
     * Listeners and the controller's connection are left untouched.
     */
    public void clear(){
        RtcInfoRepository.getInstance().reset();
        //清空sdk内部保存的上麦用户信息缓存
        clearRtcUpUserCache();
        if (desktopController != null) {
            desktopController.clear();
        }
        if (desktopCmdDispatcher != null) {
            desktopCmdDispatcher.clear();
        }
    }

    public void clearRtcUpUserCache() {
        if (controller != null) {
            controller.clearRtcUpUserCache();
        }
    }

    public void connectRtc(RtcUserEntity entity) {
        controller.connectRtc(entity);
    }

    public void disConnectRtc() {
        if (controller == null) return;
        controller.disconnectRtc();
    }

    /**
     * 执行开启RTC桌面共享指令
     * 1. 无延迟，立即执行指令
     * 2. 有延迟，延期执行指令
     */
    public void dispatchStartRtcDesktop() {
        if (desktopCmdDispatcher == null) return;
        // A start command held back while delay was on runs now. Delay is turned off in
        // onJoinChannelSuccess, so after joining, commands go straight to dispatchCmd.
        if (hasDelayDesktopCmd()) {
            desktopCmdDispatcher.executeDelayCmd();
        } else {
            desktopCmdDispatcher.dispatchCmd();
        }
    }

    /**
     * 执行关闭RTC桌面共享指令
     */
    public void dispatchStopRtcDesktop() {
        if (desktopCmdDispatcher != null) {
            desktopCmdDispatcher.dispatchCmd();
        }
    }

    /**
     * 获取rtc信息
     */
    public RtcInfo getRtcInfo() {
        return RtcInfoRepository.getInstance().getRtcInfo();
    }

    public RtcOperatorProxy getRtcOperatorProxy() {
        return operatorProxy;
    }

    /**
     * 处理RtcManager初始化之后，连麦和桌面共享状态
     */
    public void handlerInitStatus() {
        if (null == userCameraInfo) return;
        String status = userCameraInfo.getStatus();
        if (!TextUtils.isEmpty(status)) {
            if ("start".equals(status) || "up".equals(status)) {
                onOpen();
            } else if ("stop".equals(status)) {
                onClose();
            }
        }

        // For example, a stored drawPower of 1 becomes receiveDrawPower(xid, 1, true), which is
        // forwarded to the inner draw-power listener.
        if (userCameraInfo.getDrawPower() != 0) {
            //进入房间前获取到用户的画笔状态
            receiveDrawPower(Integer.parseInt(MtConfig.xid), userCameraInfo.getDrawPower(), true);
        }
        List<RtcInviteEntity> inviteList = userCameraInfo == null ? null : userCameraInfo.getInviteList();
        if (inviteList == null || inviteList.isEmpty()) return;
        // Only the first invite addressed to the current xid is replayed, and onInvite reports it
        // only if that invite is still "await".
        for (RtcInviteEntity entity : inviteList) {
            if (!TextUtils.equals(MtConfig.xid, entity.getXid())) continue;
            onInvite(true, entity);
            break;
        }
    }

    //判断是否有开启桌面共享的指令未执行
    public boolean hasDelayDesktopCmd() {
        return desktopCmdDispatcher != null && desktopCmdDispatcher.hasDelayCmd();
    }

    public void init(Context context, String streamId, UserCameraInfo cameraInfo) {
        init(context, streamId, cameraInfo, false, false);
    }

    public void init(Context context, String streamId, UserCameraInfo cameraInfo, boolean mixMode) {
        init(context, streamId, cameraInfo, mixMode, false);
    }

    /**
     * Only the first call creates the controller and sets its mix flag; later calls reuse that
     * controller and only reseed it. A new emitter is made on each call, and reset destroys the
     * latest one.
     */
    public void init(final Context context, String streamId, UserCameraInfo cameraInfo, boolean mixMode, boolean alreadyInTeacherScreen) {
        userCameraInfo = cameraInfo;
        this.mixMode = mixMode;

        emitter = new RtcEmitter();
        emitter.setPlatformParser(innerRtcManager);

        // The repository receives cameraInfo before the controller is seeded, so apply-status
        // reads during controller setup see the new data.
        RtcInfoRepository.getInstance().setValue(cameraInfo);
        if (controller == null) {
            controller = new RtcController(context);
            controller.setIsMix(mixMode);
            controller.setOnRtcJoinAndFirstFrameListener(this);
            controller.setOnRtcStatusListener(this);
        }
        // The host entity and the existing up users are added before controller.init, so they are
        // present when it starts.
        if (cameraInfo != null) {
            controller.addZhuboEntity(cameraInfo.getZhuboEntity());
            controller.addUpUserMap(cameraInfo.getUpUserEntityHashMap());
        }
        controller.init(streamId, cameraInfo == null ? null : cameraInfo.getVideoProfile());
        // Passes the current member listener to the controller. A listener set later reaches it
        // through setOnRtcMemberListener.
        controller.setRtcMemberListener(memberListener);
    }

    @Override
    public void onClose() {
        // As the inline comment says, an apply status of 2 means the user is still up. That is why
        // removeSelfUpUser runs first, before the status is reset below.
        if (RtcInfoRepository.getInstance().getUserApplyStatus() == 2) {
            //rtc关闭时，如果用户仍处于上麦状态，那么需要将用户下麦
            removeSelfUpUser();
        }
        if (mixMode) {
            //混流模式下，rtc关闭时，需要将上麦列表清空
            controller.rtcUpUserListClear();
            clear();
        }
        // The status is reset to 0 even when the user was never up, so a pending application is
        // dropped when RTC closes.
        setUserApplyStatus(0);
        if (rtcStatusListener != null) {
            rtcStatusListener.onClose();
        }
    }

    @Override
    public void onCloseAudio(int xid, boolean isSelf, int duration) {
        if (controller == null) return;
        RtcUserEntity entity = controller.closeAudio(xid, isSelf, duration);
        if (entity == null) return;
        if (mediaStatusListener != null) {
            mediaStatusListener.onAudioClose(entity);
        }
    }

    @Override
    public void onCloseVideo(int xid, boolean isSelf, int duration) {
        if (controller == null) return;
        RtcUserEntity entity = controller.closeVideo(xid, isSelf, duration);
        if (entity == null) return;
        if (mediaStatusListener != null) {
            mediaStatusListener.onVideoClose(entity);
        }
    }

    @Override
    public void onConnectionInterrupted() {
        if (rtcStatusListener != null) {
            rtcStatusListener.onConnectionInterrupted();
        }
    }

    @Override
    public void onDesktopSuccess() {
        // desktopController needs no null check here because the constructor always creates it and
        // nothing sets it back to null.
        desktopController.handleDesktopSuccess(0L);
        if (joinAndFirstFrameListener != null) {
            joinAndFirstFrameListener.onDesktopSuccess();
        }
    }

    @Override
    public RtcUserEntity onDown() {
        return removeSelfUpUser();
    }

    @Override
    public void onDown(boolean isSelf, RtcUserEntity userEntity) {
        if (controller == null) return;
        controller.down(isSelf, userEntity);
        if (isSelf && mixMode) {
            stopDesktopIfStarted(true);
        }
        if (memberListener != null) {
            memberListener.onDown(userEntity);
        }
        if (innerRtcListener != null) {
            innerRtcListener.onDown(isSelf, userEntity);
        }
    }

    @Override
    public void onGlobalStatus(int status) {
        // If the user is not up, the method returns early and the media status listener is not
        // told at all.
        boolean hasUp = RtcInfoRepository.getInstance().getUserApplyStatus() == 2;
        if (!hasUp) return;

        if (mediaController != null) {
            RtcUserEntity entity = controller.getUpUserEntity(StringUtil.toInt(MtConfig.xid));
            //根据用户当前的音视频状态调整全体状态
            if (entity != null) {
                // Rewrites the global code using the user's own media state. Example: code 1
                // (audio only) with audio already open becomes 4, which closes video. Code 2 with
                // video open becomes 5, which closes audio. Code 3 with only audio open becomes 2,
                // with only video open becomes 1, and otherwise stays 3.
                switch (status) {
                    case 1:
                        status = entity.isAudioOpen() ? 4 : 1;
                        break;
                    case 2:
                        status = entity.isVideoOpen() ? 5 : 2;
                        break;
                    case 3:
                        if (entity.isAudioOpen() && !entity.isVideoOpen()) {
                            status = 2;
                        } else if (!entity.isAudioOpen() && entity.isVideoOpen()) {
                            status = 1;
                        }
                        break;
                    default:
                        break;
                }
            }
            if (entity != null) {
                // Applies the rewritten code: 0 closes both, 1 opens audio, 2 opens video, 4
                // closes video, 5 closes audio, and any other value, such as 3, opens both.
                switch (status) {
                    case 0:
                        //关闭视频和音频
                        mediaController.closeVideo(null);
                        mediaController.closeAudio(null);
                        break;
                    case 1:
                        //仅打开音频
                        mediaController.openAudio(null);
                        break;
                    case 2:
                        //仅打开视频
                        mediaController.openVideo(null);
                        break;
                    case 4:
                        //仅关闭视频
                        mediaController.closeVideo(null);
                        break;
                    case 5:
                        //仅关闭音频
                        mediaController.closeAudio(null);
                        break;
                    default:
                        //打开视频和音频
                        mediaController.openVideo(null);
                        mediaController.openAudio(null);
                        break;

                }
            }
        }

        // The listener receives the rewritten code, not the raw one. Without an up entity the code
        // is passed through unchanged.
        if (mediaStatusListener != null) {
            mediaStatusListener.onGlobalStatus(status);
        }
    }

    @Override
    public void onInvite(boolean isSelf, RtcInviteEntity inviteEntity) {
        // Only an invite for the current user whose status is exactly "await" reaches the app.
        // Other statuses and other users' invites are dropped.
        if (memberListener != null && isSelf && inviteEntity != null && TextUtils.equals("await", inviteEntity.getInviteStatus())) {
            memberListener.onInvite();
        }
    }

    @Override
    public void onInviteCancel() {
        if (memberListener != null) {
            memberListener.onInviteCancel();
        }
    }

    @Override
    public void onJoinChannelSuccess() {
        if (joinAndFirstFrameListener != null) {
            joinAndFirstFrameListener.onJoinChannelSuccess();
        }
        // Requires MtConfig.xid to be numeric whenever it is non-empty.
        if (controller != null && !TextUtils.isEmpty(MtConfig.xid)) {
            int uid = Integer.parseInt(MtConfig.xid);
            RtcUserEntity entity = controller.getUpUserEntity(uid);
            if (entity != null) {
                SurfaceView surfaceV = controller.up(true, entity);
                if (surfaceV != null) {
                    if (memberListener != null) {
                        memberListener.onUp(entity, surfaceV);
                    }
                }

                if (userCameraInfo != null && mediaStatusListener != null) {
                    GlobalEntity globalEntity = userCameraInfo.getGlobalEntity();

                    //全体状态晚于用户上麦时，按全体状态处理
                    if (globalEntity != null
                            && globalEntity.getTime() > entity.getTime()) {
                        mediaStatusListener.onGlobalStatus(globalEntity.getGlobalstatus());
                    }
                }
            }
        }

        // From here on, desktop commands run at once instead of being held until the channel is
        // joined.
        if (desktopCmdDispatcher != null) {
            //桌面共享无延迟，立即执行
            desktopCmdDispatcher.setDelay(false);
        }
    }

    @Override
    public void onKicked(boolean isSelf, RtcUserEntity userEntity) {
        if (controller == null) return;
        controller.kicked(isSelf, userEntity);
        if (mixMode && isSelf) {
            stopDesktopIfStarted(true);
        }
        if (memberListener != null) {
            memberListener.onKick(userEntity);
        }
        if (innerRtcListener != null) {
            innerRtcListener.onKicked(isSelf, userEntity);
        }
    }

    @Override
    public void onOpen() {
        if (rtcStatusListener != null) {
            rtcStatusListener.onOpen();
        }
    }

    @Override
    public void onOpenAudio(int xid, boolean isSelf, int duration) {
        if (controller == null) return;
        RtcUserEntity entity = controller.openAudio(xid, isSelf, duration);
        if (entity == null) return;
        if (mediaStatusListener != null) {
            mediaStatusListener.onAudioOpen(entity);
        }
    }

    @Override
    public void onOpenVideo(int xid, boolean isSelf, int duration) {
        if (controller == null) return;
        RtcUserEntity entity = controller.openVideo(xid, isSelf, duration);
        if (entity == null) return;
        if (mediaStatusListener != null) {
            mediaStatusListener.onVideoOpen(entity);
        }
    }

    @Override
    public void onReConnectSuccess() {
        if (rtcStatusListener != null) {
            rtcStatusListener.onReConnectSuccess();
        }
    }

    @Override
    public void onRejectApply() {
        RtcInfoRepository.getInstance().setUserApplyStatus(0);
        if (memberListener != null) {
            memberListener.rejectApply();
        }

    }

    @Override
    public void onRespondInvite(boolean isSelf, RtcRespondInviteEntity inviteEntity) {
    }

    @Override
    public void onSwapVideo() {
        if (controller == null) return;
        controller.switchCamera();
    }

    @Override
    public RtcUserEntity onSwitchAudio(boolean isOpen) {
        if (controller == null) {
            return null;
        }
        return controller.switchAudio(isOpen);
    }

    @Override
    public RtcUserEntity onSwitchVideo(boolean isOpen) {
        if (controller == null) {
            return null;
        }
        return controller.switchVideo(isOpen);
    }

    @Override
    public void onUp(boolean isSelf, RtcUserEntity entity) {
        if (controller == null) return;

        SurfaceView surfaceV;
        if (!mixMode) {
            //纯视频连麦
            surfaceV = controller.up(isSelf, entity);
            if (surfaceV != null && memberListener != null) {
                memberListener.onUp(entity, surfaceV);
            }
        } else {
            //混流连麦
            if (isSelf) {
                //如果上麦的用户是自己
                controller.addUpUserEntity(entity);
                controller.connectRtc(entity);
            } else {
                // For example, with an apply status of 0, a remote user going up in mix mode gives
                // onUp(entity, null) and no connection.
                if (RtcInfoRepository.getInstance().getUserApplyStatus() != 2) {
                    //当前用户没有上麦，不建立连接
                    controller.addUpUserEntity(entity);
                    if (memberListener != null) {
                        memberListener.onUp(entity, null);
                    }
                } else {
                    //当前用户已上麦
                    surfaceV = controller.up(isSelf, entity);
                    if (surfaceV != null && memberListener != null) {
                        memberListener.onUp(entity, surfaceV);
                    }
                }
            }
        }

        if (innerRtcListener != null) {
            innerRtcListener.onUp(isSelf, entity);
        }
    }

    @Override
    public void receiveDrawPower(int uid, int power, boolean isSelf) {
        if (innerDrawPowerListener != null) {
            innerDrawPowerListener.receiveDrawPower(uid, power, isSelf);
        }
    }

    /**
     * reset runs first, so clearing and controller resets happen while the controllers still work,
     * and only then are they released. All listeners are dropped, but the controller objects stay
     * in their fields.
     */
    public void release() {
        reset();
        if (controller != null) {
            controller.release();
        }
        if (desktopController != null) {
            desktopController.release();
        }
        RtcInfoRepository.getInstance().release();
        mediaStatusListener = null;
        memberListener = null;
        rtcStatusListener = null;
        innerRtcListener = null;
        innerDrawPowerListener = null;
        joinAndFirstFrameListener = null;
        liveCmdDispatcher = null;

    }

    /**
     * Unlike release, this keeps every listener, so the presenter can be init-ed again with the
     * same callbacks.
     */
    public void reset() {
        clear();
        userCameraInfo = null;

        if (controller != null) {
            controller.reset();
        }

        if (emitter != null) {
            emitter.destroy();
        }

        if (desktopController != null) {
            desktopController.reset();
        }
    }

    public void setDesktopVideoContainer(ViewGroup videoContainer) {
        if (desktopController != null) {
            desktopController.setVideoContainer(videoContainer);
        }
    }

    /**
     * Gives the live command dispatcher this presenter's desktop command dispatcher. Passing null
     * only clears the field.
     */
    public void setLiveCmdDispatcher(LiveCmdDispatcher liveCmdDispatcher) {
        this.liveCmdDispatcher = liveCmdDispatcher;
        if (this.liveCmdDispatcher != null && desktopCmdDispatcher != null) {
            this.liveCmdDispatcher.setRtcDestopDispatcher(desktopCmdDispatcher);
        }
    }

    public void setOnDesktopModeChangeListener(RtcDesktopController.OnDesktopModeChangeListener listener) {
        desktopModeListener = listener;
    }

    public void setOnInnerDrawPowerListener(RtcPlatformParser.OnDrawPowerListener listener) {
        innerDrawPowerListener = listener;
    }

    public void setOnInnerRtcListener(RtcPlatformParser.OnInnerRtcListener listener) {
        innerRtcListener = listener;
    }

    public void setOnRtcJoinAndFirstFrameListener(RtcController.OnRtcJoinAndFirstFrameListener listener) {
        joinAndFirstFrameListener = listener;
    }

    public void setOnRtcMediaStatusListener(OnRtcMediaStatusListener listener) {
        mediaStatusListener = listener;
    }

    /**
     * Also pushes the listener into the controller when one exists. Before init, init passes it on
     * instead.
     */
    public void setOnRtcMemberListener(OnRtcMemberListener listener) {
        memberListener = listener;
        if (controller != null) {
            controller.setRtcMemberListener(listener);
        }
    }

    public void setOnRtcStatusListener(OnRtcStatusListener listener) {
        rtcStatusListener = listener;
    }

    /**
     * Writes to the shared repository; other methods read the value 2 as "user is up".
     */
    public void setUserApplyStatus(int status) {
        RtcInfoRepository.getInstance().setUserApplyStatus(status);
    }

    @Override
    public void startRtcDesktop() {
        if (desktopModeListener != null) {
            desktopModeListener.startRtcDesktop();
        }
    }

    @Override
    public void stopRtcDesktop(boolean isHandUp) {
        if (desktopModeListener != null) {
            desktopModeListener.stopRtcDesktop(isHandUp);
        }
    }

    /**
     * 更新画笔权限状态
     *
     * @param uid 权限所属用户id
     * @return 更新后的用户信息，未初始化时为null
     */
    public RtcUserEntity updateDrawPower(int uid, int power) {
        if (controller == null) {
            return null;
        }
        return controller.updateDrawPower(uid, power);
    }

    @Override
    public void videoModeSwitchSuccess() {
        if (desktopModeListener != null) {
            desktopModeListener.videoModeSwitchSuccess();
        }
    }
}
