/*
 * Runs one live-room session for a client. init() wires the video and whiteboard command parsers
 * into a LiveCmdDispatcher and creates the feature presenters. initLive() then fetches the room
 * data over HTTP, copies it into the static MtConfig and StatisticalConfig fields, opens the
 * shared socket, calls the subclass hook onLiveReady, and replays the initial chat, broadcasts,
 * notices and first sign-in item. Outgoing messages pass through emit, which sends each one to a
 * presenter, to an HTTP sign-in request or to the socket. Call init before initLive, because the
 * models, presenters and socketManager that initLive uses are only created in init.
 */
package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.consts.MtConsts;
import com.zalrerex.sdk.consts.RtcCourseType;
import com.zalrerex.sdk.consts.RtcStatus;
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
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.event.OnSocketConnectListener;
import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.http.BroadcastHttpRequests;
import com.zalrerex.sdk.model.GetCommandModel;
import com.zalrerex.sdk.model.LiveInitModel;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.ExtBean;
import com.zalrerex.sdk.module.InitDataBean;
import com.zalrerex.sdk.module.LiveInitInfo;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.presenter.live.AnnouncePresenterImpl;
import com.zalrerex.sdk.presenter.live.BroadcastPresenterImpl;
import com.zalrerex.sdk.presenter.live.ChatPresenterImpl;
import com.zalrerex.sdk.presenter.live.FlowerPresenterImpl;
import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;
import com.zalrerex.sdk.presenter.live.LotteryPresenterImpl;
import com.zalrerex.sdk.presenter.live.MemberPresenterImpl;
import com.zalrerex.sdk.presenter.live.QuestionPresenterImpl;
import com.zalrerex.sdk.presenter.live.VotePresenterImpl;
import com.zalrerex.sdk.rtc.entity.RtcCtypeInfo;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.entity.VideoProfile;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.CpuUtil;
import com.zalrerex.utils.MemoryUtil;
import com.zalrerex.utils.StringUtil;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the session state shared by all methods: initInfo, roomInfo and courseInfo come from the
 * last successful initLive, and initLiveStatus tracks whether the room is waiting, started or
 * stopped.
 */
public abstract class BaseLiveManager {
    public Context context;
    public LiveInitInfo initInfo;
    public LiveOperatorsDispatcher operatorsDispatcher;
    /**
     * Takes the values "wait", "start" or "stop". initLive, liveStart, liveStop, reset,
     * getPageCommand and the "stop" branch of a failed init write it.
     */
    public String initLiveStatus = "wait";
    public VideoDispatcher videoDispatcher;
    /**
     * When true, initLive's success path skips the question list and the chat, broadcast and
     * notice replay, and getQuestionList returns early. reset puts it back to false; nothing in
     * this class sets it to true.
     */
    public boolean isReload = false;
    /**
     * Created in init, and it must exist before initPresenters runs, because
     * VideoWhiteboardCmdPresenterImpl receives it in its constructor.
     */
    protected LiveCmdDispatcher liveCmdDispatcher;
    protected WhiteboardDispatcher whiteboardDispatcher;
    protected WhiteboardCmdParser whiteboardCmdParser;
    protected RoomInfo roomInfo;//直播间信息
    protected CourseInfo courseInfo;//课程信息
    protected LotteryPresenterImpl lotteryPresenter;
    protected QuestionPresenterImpl questionPresenter;
    protected AnnouncePresenterImpl announcePresenter;
    protected BroadcastPresenterImpl broadcastPresenter;
    ChatPresenterImpl chatPresenter;
    protected String liveId;

    private LiveInitModel liveInitModel;
    private GetCommandModel getCommandModel;
    private MemberPresenterImpl memberPresenter;//成员管理presenter
    private VotePresenterImpl votePresenter;
    private VideoWhiteboardCmdPresenterImpl videoWhiteboardCmdPresenter;
    private VideoCmdParser videoCmdParser;
    FlowerPresenterImpl flowerPresenter;
    /**
     * Holds the process-wide instance from SocketManager.getInstance(), so every manager works on
     * the same socket.
     */
    SocketManager socketManager;

    /**
     * Stores only the context; no presenter, model or socket exists until init is called.
     */
    public BaseLiveManager(Context context) {
        this.context = context;

    }

    /**
     * 初始化 Presenter
     */
    protected void initPresenters() {
        ZalreRexLogger.i("初始化socket广播监听");
        // Every socket-facing method null-checks socketManager, so each of them does nothing until
        // this assignment runs.
        socketManager = SocketManager.getInstance();
        chatPresenter = new ChatPresenterImpl(context);
        questionPresenter = new QuestionPresenterImpl();
        memberPresenter = new MemberPresenterImpl(context);
        // Reads liveCmdDispatcher, so this presenter gets null if initPresenters runs before init
        // has built the dispatcher.
        videoWhiteboardCmdPresenter = new VideoWhiteboardCmdPresenterImpl(liveCmdDispatcher);
        votePresenter = new VotePresenterImpl(context);
        lotteryPresenter = new LotteryPresenterImpl(context);
        flowerPresenter = new FlowerPresenterImpl();
        announcePresenter = new AnnouncePresenterImpl();
        broadcastPresenter = new BroadcastPresenterImpl(context);
    }

    /**
     * Does nothing before init, because socketManager is still null.
     */
    public void addOnSocketConnectionListener(OnSocketConnectListener listener) {
        if (socketManager != null)
            socketManager.addOnConnectionListener(listener);
    }

    public void removeOnSocketConnectionListener(OnSocketConnectListener listener) {
        if (socketManager != null)
            socketManager.removeOnConnectionListener(listener);
    }

    public void clearOnSocketConnectionListener() {
        if (socketManager != null) {
            socketManager.clearOnConnectionListener();
        }
    }

    /**
     * 直播中时，发送开始直播指令
     *
     * @throws IllegalAccessException
     */
    protected final void sendStartCommands() throws IllegalAccessException {
        // Replays the stored "start" commands only when the init data exists and its action is
        // exactly "start"; any other action sends nothing.
        InitDataBean cmd = initInfo.getInitData();
        if (cmd == null)
            return;
        if (TextUtils.equals("start", cmd.getAction())) {
            ZalreRexLogger.i("发送开始直播指令");
            // Getting the commands through reflection picks up every declared field whose name
            // contains "step". The JVM does not specify the order of getDeclaredFields, so the
            // replay order of the steps follows whatever order it returns.
            Field[] fields = cmd.getClass().getDeclaredFields();
            for (int k = 0; k < fields.length; k++) {
                Field field = fields[k];
                // Lets field.get read non-public fields, which would otherwise throw
                // IllegalAccessException.
                field.setAccessible(true);
                if (field.getName().contains("step")) {
                    String value = (String) field.get(cmd);
                    if (!TextUtils.isEmpty(value)) {
                        //把 hd 字段由 f 改为 t
                        if (value.contains("\"hd\":\"f\"")) {
                            // Only the exact spelling with no spaces matches. For example,
                            // {"hd":"f","x":1} becomes {"hd":"t","x":1}, while {"hd": "f"} is left
                            // unchanged.
                            value = value.replace("\"hd\":\"f\"", "\"hd\":\"t\"");
                        }
                        // Needs liveCmdDispatcher from init. Both flags are false here, whereas
                        // getPageCommand passes true as the third flag.
                        liveCmdDispatcher.receiverCmd(value, false, false);
                    }
                }
            }
        }
    }

    /**
     * 直播准备就绪后回调
     *
     * @throws IllegalAccessException
     */
    protected abstract void onLiveReady() throws IllegalAccessException, JSONException;

    /**
     * 发射消息
     *
     * @param event    事件名称
     * @param msg      消息体
     * @param callback 回调
     */
    public void emit(String event, String msg, Callback callback) {
        try {
            // An empty message fails fast only when a callback exists to be told about it.
            if (TextUtils.isEmpty(msg) && callback != null) {
                callback.failed("消息不能为空");
                return;
            }
            // Rejects the send when the socket is missing or not connected, but only if there is a
            // callback to report the failure to.
            if ((socketManager == null || !socketManager.connected()) && callback != null) {
                callback.failed("服务未连接");
                return;
            }
            // JSON text is parsed and goes to the JSONObject overload. For example, event
            // "sign:in" with {"sign_id":"7"} takes the HTTP sign-in path there. Plain text is
            // handled only for "chat:send" and "question:ask"; plain text for any other event is
            // dropped without a callback.
            if (StringUtil.isJson(msg)) {
                emit(event, new JSONObject(msg), callback);
            } else if ("chat:send".equals(event)) {
                if (chatPresenter != null) {
                    chatPresenter.sendMessage(msg, callback);
                }
            } else if ("question:ask".equals(event)) {
                if (questionPresenter != null) {
                    questionPresenter.send(msg, callback);
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including a JSONException from parsing msg, reaches the callback as
            // failed with the exception message.
            e.printStackTrace();
            if (callback != null)
                callback.failed(e.getMessage());
        }
    }

    /**
     * 发射消息
     *
     * @param event    事件名称
     * @param data     消息体
     * @param callback 回调
     */
    public void emit(String event, JSONObject data, Callback callback) {
        // Checks only that socketManager exists, not that it is connected, unlike the String
        // overload.
        if (socketManager == null && callback != null) {
            callback.failed("服务未连接");
            return;
        }
        try {
            // "sign:in" never goes over the socket: it becomes an HTTP sign-in request, and the
            // result comes back as a JSON object through the ack.
            if ("sign:in".equals(event)) {
                // The data and an ack wrapper are placed in a two-element array, and the loop
                // below sorts them back out by type. As a result data1 ends up as data, and ack is
                // the wrapper that forwards its arguments to callback.call.
                Object[] cmds = new Object[]{data, new Ack() {
                    @Override
                    public void call(final Object... args) {
                        if (callback != null) {
                            callback.call(args);
                        }
                    }
                }};
                JSONObject data1 = null;
                Ack ack = null;
                for (int i = 0; i < 2; i++) {
                    if (cmds[i] instanceof Ack) {
                        ack = (Ack) cmds[i];
                    } else {
                        data1 = (JSONObject) cmds[i];
                    }
                }
                // Only data with a non-empty sign id reaches the HTTP request.
                if (data1 != null && !TextUtils.isEmpty(data1.optString("sign_id"))) {
                    String signId = data1.optString("sign_id");
                    final Ack signAck = ack;
                    // Uses the liveId stored by initLive, so sign-in before initLive sends a null
                    // live id.
                    BroadcastHttpRequests.signIn(liveId, signId, new com.zalrerex.sdk.http.Callback() {
                        @Override
                        public void success(Object data) {
                            if (signAck != null) {
                                JSONObject respData = new JSONObject();
                                try {
                                    if (data != null) {
                                        // The HTTP result is cast to String and parsed. If the
                                        // text is not JSON, the JSONException goes to
                                        // callback.failed rather than to the ack.
                                        JSONObject jsonObject = new JSONObject((String) data);
                                        // Normalises the reply. {"code":0,...} gives
                                        // {"code":0,"msg":"success"}, and
                                        // {"code":5,"data":"closed"} gives
                                        // {"code":5,"msg":"closed"}.
                                        if (jsonObject.optInt("code") == 0) {
                                            respData.put("code", 0);
                                            respData.put("msg", "success");
                                        } else {
                                            respData.put("code", jsonObject.optInt("code"));
                                            respData.put("msg", jsonObject.optString("data"));
                                        }
                                    } else {
                                        // A null HTTP result is treated as a success.
                                        respData.put("code", 0);
                                        respData.put("msg", "success");
                                    }
                                    signAck.call(respData);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (callback != null)
                                        callback.failed(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(int errorCode, String error) {
                            if (signAck != null) {
                                JSONObject respData = new JSONObject();
                                try {
                                    respData.put("code", errorCode);
                                    respData.put("msg", error);
                                    signAck.call(respData);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // Returning here keeps a request that has been sent from also producing the
                    // -1001 reply below.
                    return;
                }
                // Reached when data is null or has no sign id. The callback then gets code -1001.
                if (ack != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", -1001);
                    jsonObject.put("msg", "sign id is null");
                    ack.call(jsonObject);
                }
                return;
            }
            // Every other event goes out on the socket, and the server's ack arguments are
            // forwarded unchanged to callback.call.
            socketManager.emit(event, data, new Ack() {
                @Override
                public void call(final Object... args) {
                    if (callback != null)
                        callback.call(args);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null)
                callback.failed(e.getMessage());
        }
    }

    /**
     * 获取问题列表
     */
    public void getQuestionList() {
        // Skipped during a reload. It also needs the liveId from initLive.
        if (isReload) {
            return;
        }
        if (questionPresenter != null)
            questionPresenter.getQuestionList(liveId);
    }

    /**
     * 发送花
     */
    public void sendFlower() {
        if (flowerPresenter != null)
            flowerPresenter.sendFlower();
    }

    /**
     * 投票
     *
     * @param voteId
     * @param choice
     * @param callback
     */
    public void vote(String voteId, String choice, Callback callback) {
        // Passes the liveId stored by initLive, which is null if initLive has not run. Does
        // nothing before init.
        if (votePresenter != null)
            votePresenter.vote(voteId, choice, liveId, callback);
    }

    /**
     * 获取投票详情
     *
     * @param voteId
     * @param callback
     */
    public void getVoteDetail(String voteId, Callback callback) {
        if (votePresenter != null)
            votePresenter.getVoteDetail(voteId, liveId, callback);
    }

    /**
     * 获取点赞总数
     *
     * @return
     */
    public int getLikeTotal() {
        // Returns 0 before initLive succeeds and after reset, which sets initInfo to null.
        if (initInfo == null)
            return 0;
        return initInfo.getLikeTotal();
    }

    @Deprecated
    public ModuleConfig getModuleConfig() {
        // Returns null before initLive succeeds and after reset.
        if (initInfo != null) {
            return initInfo.getModuleConfig();
        }
        return null;
    }

    public ModuleConfigHelper getModuleConfigHelper() {
        if (initInfo != null) {
            return initInfo.getModuleConfigHelper();
        }
        return null;
    }

    /**
     * 获取当前播放总时长
     *
     * @return
     */
    public long getCurrentPlayTotalTime() {
        // Returns the elapsed time in milliseconds. For example, nowTime 1000 and startTime 940
        // give (1000 - 940) * 1000 = 60000.
        if (getRoomInfo() == null) {
            return 0;
        }

        long nowTime = getRoomInfo().getNowTime();
        long startTime = getRoomInfo().getStartTime();

        // A start time of 0 means none is set, for instance after liveStop calls resetStartTime,
        // so the method returns 0 instead of a difference from zero.
        if (startTime == 0) {
            return startTime;
        }

        //将服务下发的秒时间戳转换为毫秒
        return (nowTime - startTime) * 1000;
    }

    /**
     * 获取房间信息
     *
     * @return
     */
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * 获取课程信息
     *
     * @return
     */
    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public String getInitLiveStatus() {
        return initLiveStatus;
    }

    /**
     * 初始化直播
     */
    public void init(WhiteboardDispatcher whiteboardDispatcher,
                     VideoDispatcher videoDispatcher,
                     LiveOperatorsDispatcher liveOperatorsDispatcher) {
        // The order matters: the parsers wrap the given dispatchers, LiveCmdDispatcher wraps the
        // parsers, and initPresenters must run last because it reads liveCmdDispatcher. Calling
        // init again replaces every parser, model and presenter.
        ZalreRexLogger.i("初始化LiveManager");
        this.operatorsDispatcher = liveOperatorsDispatcher;
        this.whiteboardDispatcher = whiteboardDispatcher;
        this.videoDispatcher = videoDispatcher;
        videoCmdParser = new VideoCmdParser(videoDispatcher);
        whiteboardCmdParser = new WhiteboardCmdParser(whiteboardDispatcher);
        this.liveCmdDispatcher = new LiveCmdDispatcher(liveOperatorsDispatcher, videoCmdParser, whiteboardCmdParser);
        liveInitModel = new LiveInitModel();
        getCommandModel = new GetCommandModel();
        initPresenters();
    }

    /**
     * Resets the status to "wait" before the request, so callers see "wait" until the request
     * succeeds or fails.
     */
    public void initLive(String liveId) {
        ZalreRexLogger.i("直播初始化，请求数据");
        this.liveId = liveId;
        initLiveStatus = "wait";
        Map<String, String> cpuInfo = new HashMap<>();
        try {
            // The CPU name and OS release are URL-encoded as UTF-8 before being sent with the init
            // request.
            cpuInfo.put("cpuModel", URLEncoder.encode(CpuUtil.getCpuName(), "UTF-8"));
            cpuInfo.put("cpuMaxFreq", CpuUtil.getMaxCpuFreq());
            cpuInfo.put("cpuMinFreq", CpuUtil.getMinCpuFreq());
            cpuInfo.put("ramMemory", String.valueOf(MemoryUtil.getRAMMemory()));
            cpuInfo.put("osVersion", URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Needs init to have run first, because liveInitModel is created there.
        liveInitModel.init(liveId, cpuInfo, new LiveInitModel.OnLiveInitCallback() {
            @Override
            public void onInitFail(int code, String msg) {
                // Only failure code 1262 with a JSON body gets special handling. If data.action is
                // "stop", the call counts as a success with status "stop"; otherwise onInitFail
                // receives the body's msg, which defaults to "数据加载失败". A code 1262 with a non-JSON
                // body falls through to the generic path below.
                if (code == 1262) {
                    if (StringUtil.isJson(msg)) {
                        try {
                            JSONObject json = new JSONObject(msg);
                            JSONObject data = json.optJSONObject("data");
                            String message = json.optString("msg", "数据加载失败");

                            if (data != null) {
                                String action = data.optString("action");

                                if ("stop".equals(action)) {//如果直播间结束了，初始化成功
                                    initLiveStatus = action;
                                    if (operatorsDispatcher != null) {
                                        operatorsDispatcher.onInitSuccess();
                                    }
                                    return;
                                }
                            }

                            if (operatorsDispatcher != null) {
                                operatorsDispatcher.onInitFail(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (operatorsDispatcher != null) {
                                operatorsDispatcher.onInitFail("数据加载失败");
                            }
                        }
                        // Stops the generic failure report below from firing a second time after
                        // the JSON branch has already reported.
                        return;
                    }
                }

                ZalreRexLogger.i(String.format("加载直播数据失败，code:%d,msg:%s", code, msg));
                // For every other code, the raw msg is passed to onInitFail.
                if (operatorsDispatcher != null) {
                    operatorsDispatcher.onInitFail(msg);
                }
            }

            @Override
            public void onInitSuccess(LiveInitInfo liveInitInfo) throws IllegalAccessException, JSONException {
                ZalreRexLogger.i("加载直播数据成功");
                // Everything after this point publishes the response into static config that other
                // components read, so a second successful initLive overwrites the values from the
                // previous room.
                initInfo = liveInitInfo;
                roomInfo = liveInitInfo.getRoomInfo();
                courseInfo = liveInitInfo.getCourseInfo();
                BroadcastHttpRequests.setHostGroup(initInfo.getHostGroup());
                // The chained assignment gives MtConfig and WBConfig the same host group.
                MtConfig.hostGroup = WBConfig.hostGroup = initInfo.getHostGroup();
                ExtBean ext = initInfo.getExt();
                if (ext != null) {
                    MtConfig.avatarHost = ext.getAvatarHost();
                    MtConfig.defaultAvatar = ext.getDefaultAvatar();
                }
                MtConfig.roomInfoBean = roomInfo;
                MtConfig.courseInfo = courseInfo;
                // Appending "" turns the room id into a String. This line and the ones below need
                // roomInfo and its user to be non-null.
                MtConfig.rid = roomInfo.getUser().getRoomid() + "";
                MtConfig.pid = roomInfo.getUser().getPid();
                MtConfig.xid = roomInfo.getUser().getXid();
                MtConfig.uid = roomInfo.getUser().getUid();
                MtConfig.modeType = roomInfo.getModeType();
                MtConfig.sessionid = roomInfo.getUser().getSessionid();
                MtConfig.whiteBoradUrl = initInfo.getWhiteBoardUrl();

                MtConfig.h265 = initInfo.getH265();
                //更新下这个配置
                MediaUrlConfig.getInstance().setH265(initInfo.getH265() == 1);

                // Copies from MtConfig, so these lines must stay after the MtConfig assignments
                // above.
                StatisticalConfig.rid = MtConfig.rid;
                StatisticalConfig.pid = MtConfig.pid;
                StatisticalConfig.xid = MtConfig.xid;
                StatisticalConfig.uid = MtConfig.uid;
                StatisticalConfig.modeType = MtConfig.modeType;
                StatisticalConfig.ctype = initInfo.getCtype();
                StatisticalConfig.heartbeatInterval = initInfo.getHeartbeatInterval();

                UserCameraInfo userCameraInfo = initInfo.getUserCameraInfo();
                if (userCameraInfo != null) {
                    StatisticalConfig.smallType = userCameraInfo.getSmallType();

                    VideoProfile videoProfile = userCameraInfo.getVideoProfile();
                    VideoProfile desktopProfile = userCameraInfo.getDesktopProfile();

                    if (videoProfile != null) {
                        // Formats the aspect ratio as "WxH". For example, w 16 and h 9 give
                        // "16x9".
                        StatisticalConfig.rtcVideoWH = videoProfile.getAspectRatio().getW() + "x" + videoProfile.getAspectRatio().getH();
                    }

                    if (desktopProfile != null) {
                        StatisticalConfig.rtcDesktopWH = desktopProfile.getAspectRatio().getW() + "x" + desktopProfile.getAspectRatio().getH();
                    }

                    RtcCtypeInfo rtcCtypeInfo = userCameraInfo.getRtcCtypeInfo();
                    StatisticalConfig.rtcCtypeInfo = rtcCtypeInfo;

                    // Chooses which resolution to report by comparing the course ctype with the
                    // desktop and default values from rtcCtypeInfo. If ctype matches neither,
                    // rtcWH is null.
                    if (StatisticalConfig.ctype == rtcCtypeInfo.getDesktop()) {
                        StatisticalConfig.rtcWH = StatisticalConfig.rtcDesktopWH;

                    } else if (StatisticalConfig.ctype == rtcCtypeInfo.getDefaultX()) {
                        StatisticalConfig.rtcWH = StatisticalConfig.rtcVideoWH;

                    } else {
                        StatisticalConfig.rtcWH = null;
                    }

                    StatisticalConfig.rtcup = userCameraInfo.isCurrentUserUp() ? RtcStatus.RTC_UP : RtcStatus.RTC_DOWN;
                }

                // Runs after the block above and overrides it: in mode type 6, a user who is not
                // up on camera is reported as MIX_SMALL_NOT_APPLY with no resolution.
                if (StatisticalConfig.modeType == 6) {
                    if (userCameraInfo == null || !userCameraInfo.isCurrentUserUp()) { //并且没有上台
                        StatisticalConfig.ctype = RtcCourseType.MIX_SMALL_NOT_APPLY; //转为未申请
                        StatisticalConfig.rtcWH = null;
                    }
                }

                ZalreRexLogger.i("初始化socket");
                initInfo = liveInitInfo;

                //初始化websocket
                Map<String, String> query = new HashMap<>();
                // Relies on the sessionid and xid set above, so the socket query must be built
                // after the MtConfig assignments.
                query.put("sessionid", MtConfig.sessionid);
                query.put("xid", MtConfig.xid);

                socketManager.init(BaseLiveManager.this.liveId, query, liveInitInfo.getWebsocket());
                socketManager.setUserAgent(MtConfig.userAgent);
                // Sets the reset limit to 4 and starts connecting before onLiveReady runs.
                socketManager.setMaxResetCount(4);
                socketManager.connect();

                // onLiveReady is declared to throw, so an exception from it ends onInitSuccess
                // here, and the flower, chat, broadcast, notice and sign-in steps below are
                // skipped.
                onLiveReady();
                if (flowerPresenter != null)
                    flowerPresenter.initFlower(initInfo.getFlower());

                if (!isReload) {
                    // The question list is fetched only while the room action is "start".
                    if (roomInfo != null && "start".equals(roomInfo.getAction())) {
                        getQuestionList();
                    }

                    if (chatPresenter != null) {
                        chatPresenter.dispatchChatList(initInfo.getChatList());
                    }

                    if (broadcastPresenter != null) {
                        broadcastPresenter.sendBroadcasts(initInfo.getBroadcastList());
                    }

                    if (roomInfo != null && announcePresenter != null) {
                        if (roomInfo.getNotice() != null) {
                            announcePresenter.dispatchNotice(roomInfo.getNotice());//公告
                        }
                        if (roomInfo.getRoll() != null) {
                            announcePresenter.dispatchRollAnnounce(roomInfo.getRoll());//滚动公告
                        }
                    }
                }

                //分发首条签到数据
                JSONArray signListJsonArr = initInfo.getSignListJsonArr();
                // Only the first sign-in item is used. It is wrapped as
                // {"cmd":"sign:new","args":{"data":item}} and dispatched locally through
                // socketManager as a "sign:new" event, the same event name the socket listeners
                // receive.
                if (signListJsonArr == null || signListJsonArr.length() <= 0) {
                    return;
                }
                JSONObject object = signListJsonArr.optJSONObject(0);
                JSONObject json = new JSONObject();
                JSONObject args = new JSONObject();
                try {
                    json.put("cmd", "sign:new");
                    args.put("data", object);
                    json.put("args", args);
                    socketManager.dispatchEvent("sign:new", json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 广播事件监听
     *
     * @param event
     * @param listener
     */
    @Deprecated
    public void on(String event, final HtMessageListener listener) {
        if (socketManager == null)
            return;
        // Wraps the listener in a new anonymous Emitter.Listener on each call. The caller never
        // holds that wrapper, so it cannot be removed with off(event, listener), only with
        // off(event) or off().
        socketManager.on(event, new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                listener.call(args);
            }
        });
    }

    /**
     * 广播事件监听，可移除方法的监听
     *
     * @param event    事件
     * @param listener 回调
     */
    public void on(String event, Emitter.Listener listener) {
        if (socketManager == null)
            return;
        // Registers the caller's own instance, so the same object can later be passed to
        // off(event, listener).
        socketManager.on(event, listener);
    }

    /**
     * 设置问答 listener
     *
     * @param listener
     */
    public void setOnDispatchQuestionListener(HtDispatchQuestionListener listener) {
        // This setter and the listener setters below do nothing before init, because the
        // presenters are still null.
        if (questionPresenter != null)
            questionPresenter.setHtDispatchQuestionListener(listener);
    }


    /**
     * 设置信息 listener
     *
     * @param listener
     */
    public void setOnDispatchChatListener(HtDispatchChatMessageListener listener) {
        if (chatPresenter != null)
            chatPresenter.setOnDispatchChatListener(listener);
    }

    /**
     * 设置送花 listener
     *
     * @param listener
     */
    public void setOnDispatchFlowerListener(HtDispatchFlowerListener listener) {
        if (flowerPresenter != null)
            flowerPresenter.setHtDispatchFlowerListener(listener);
    }

    /**
     * 设置公告 listener
     *
     * @param listener
     */
    public void setHtDispatchNoticeListener(HtDispatchNoticeListener listener) {
        if (announcePresenter != null)
            announcePresenter.setHtDispatchNoticeListener(listener);
    }

    /**
     * 监听滚动公告
     *
     * @param listener
     */
    public void setOnDispatchAnnounceListener(HtDispatchRollAnnounceListener listener) {
        if (announcePresenter != null)
            announcePresenter.setHtDispatchRollAnnounceListener(listener);
    }

    /**
     * 设置房间人数 listener
     *
     * @param listener
     */
    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        if (memberPresenter != null)
            memberPresenter.setHtDispatchRoomMemberNumListener(listener);
    }

    /**
     * 设置成员被强制退出 listener
     *
     * @param listener
     */
    public void setOnMemberForceoutListener(OnMemberForceoutListener listener) {
        if (memberPresenter != null)
            memberPresenter.setOnMemberForceoutListener(listener);
    }

    /**
     * 设置成员加入 listener
     *
     * @param listener
     */
    public void setOnMemberJoinListener(OnMemberJoinListener listener) {
        if (memberPresenter != null)
            memberPresenter.setOnMemberJoinListener(listener);
    }

    /**
     * 设置成员被踢出 listener
     *
     * @param listener
     */
    public void setOnMemberKickListener(OnMemberKickListener listener) {
        if (memberPresenter != null)
            memberPresenter.setOnMemberKickListener(listener);
    }

    /**
     * 设置投票 listener
     *
     * @param listener
     */
    public void setOnDispatchVoteListener(HtVoteListener listener) {
        if (votePresenter != null)
            votePresenter.setHtVoteListener(listener);
    }

    /**
     * 设置抽奖 listener
     *
     * @param listener
     */
    public void setOnDispatchLotteryListener(HtLotteryListener listener) {
        if (lotteryPresenter != null)
            lotteryPresenter.setHtLotteryListener(listener);
    }

    /**
     * 获取页面指令
     */
    public void getPageCommand(int webinarId) {
        // Does nothing before init. The request uses the static MtConfig.token.
        if (getCommandModel == null)
            return;

        getCommandModel.getCommand(MtConfig.token, webinarId, new GetCommandModel.GetCommandCallback() {

            @Override
            public void onSuccess(String json) {
                if (liveCmdDispatcher == null)
                    return;

                // Sets the status to "wait" and then at once to "start" through liveStart, so it
                // is "start" by the time the command is dispatched.
                initLiveStatus = "wait";
                liveStart();
                // Unlike sendStartCommands, this passes true as the third flag.
                liveCmdDispatcher.receiverCmd(json, false, true);
            }

            @Override
            public void onFail(int code, String msg) {
                // Needs operatorsDispatcher, which is only set by init.
                operatorsDispatcher.onError(code, msg);
            }
        });
    }

    public void liveStart() {
        setInitLiveStatus("start");
    }

    /**
     * Clears the duration and the room start time, so getCurrentPlayTotalTime returns 0
     * afterwards, and then marks the room as stopped.
     */
    public void liveStop() {
        //重置时长
        resetDurationTime();

        //清除开始时间戳
        resetStartTime();

        setInitLiveStatus("stop");
    }

    public void socketDisconntect() {
        if (socketManager != null)
            socketManager.disConnect();
    }

    /**
     * 清空socket广播数据
     */
    public void off(String event) {
        // Forwards to SocketManager and does nothing before init. off() and off(event, listener)
        // below work the same way.
        if (socketManager != null)
            socketManager.off(event);
    }

    /**
     * 清空socket广播数据
     */
    public void off() {
        if (socketManager != null)
            socketManager.off();
    }

    /**
     * 移除监听
     */
    public void off(String event, Emitter.Listener listener) {
        if (socketManager != null)
            socketManager.off(event, listener);
    }

    /**
     * 设置初始化数据状态
     *
     * @param status
     */
    public void setInitLiveStatus(String status) {
        this.initLiveStatus = status;
    }

    /**
     * 清空开始时间戳
     */
    public void resetStartTime() {
        if (getRoomInfo() == null) {
            return;
        }

        // Sets the start time to 0, which getCurrentPlayTotalTime treats as no start time.
        getRoomInfo().setStartTime(0);
    }

    /**
     * 清空时长
     */
    public void resetDurationTime() {
        if (initInfo != null) {
            // Does nothing before initLive succeeds or after reset, since initInfo is null then.
            initInfo.setDuration(0);
        }
    }

    /**
     * 重置状态并断开socket
     */
    public void reset() {
        // reset clears initInfo but keeps roomInfo and courseInfo until release, so getRoomInfo
        // still returns the last room after a reset.
        isReload = false;
        initLiveStatus = "wait";
        initInfo = null;

        // Puts the shared static channel value back to DEFAULT.
        MtConsts.CHANNEL = MtConsts.DEFAULT;
        socketDisconntect();
        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.reset();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Calls reset first, so the socket is disconnected before it is released. Must only be
        // called after init, because the presenters and liveCmdDispatcher below are used without
        // null checks.
        reset();
        DrawableIDGenerateTool.release();
        if (socketManager != null) {
            socketManager.release();
        }
        chatPresenter.destroy();
        memberPresenter.destroy();
        votePresenter.destroy();
        videoWhiteboardCmdPresenter.destroy();
        liveCmdDispatcher.release();
        flowerPresenter.destroy();
        // Clearing roomInfo last makes getRoomInfo, getCurrentPlayTotalTime and setLiveTitle
        // return null, 0 or do nothing after release.
        roomInfo = null;
        courseInfo = null;
    }

    /**
     * 设置直播间名称
     *
     * @param liveTitle 直播间名称
     */
    public void setLiveTitle(String liveTitle) {
        // MtConfig.roomInfoBean refers to the same object after initLive, so the new title is seen
        // through that static field as well. Does nothing before initLive succeeds.
        if (roomInfo != null) {
            roomInfo.setLiveTitle(liveTitle);
        }
    }
}
