// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter;

import android.view.View;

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
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnSocketConnectListener;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.VoteDetailEntity;

import org.json.JSONObject;

import java.util.Map;

import io.socket.emitter.Emitter;

/** What a live room offers its outside code. */
public interface LivePresenter {
    void addSocketConnectionListener(OnSocketConnectListener listener);

    void removeSocketConnectionListener(OnSocketConnectListener listener);

    void emit(String event, String obj, Callback callback);

    void emit(String event, JSONObject obj, Callback callback);

    CourseInfo getCourseInfo();

    String getInitLiveStatus();

    ModuleConfig getModuleConfig();

    ModuleConfigHelper getModuleConfigHelper();

    RoomInfo getRoomInfo();

    void getVoteDetail(String voteId, Callback<VoteDetailEntity> callback);

    boolean isLiving();

    void off();

    void off(String event);

    void off(String event, Emitter.Listener listener);

    void on(String event, HtMessageListener listener);

    void on(String event, Emitter.Listener listener);

    void sendFlower();

    void sendScore(int rid, int score, int userId, String nickName, Callback callback);

    void sendScore(Map<String, Object> data, Callback callback);

    void sendVote(String vid, String options, Callback callback);

    void setHtDispatchChatMessageListener(HtDispatchChatMessageListener listener);

    void setHtDispatchFlowerListener(HtDispatchFlowerListener listener);

    void setHtDispatchNoticeListener(HtDispatchNoticeListener listener);

    void setHtDispatchQuestionListener(HtDispatchQuestionListener listener);

    void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener listener);

    void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener);

    void setHtLotteryListener(HtLotteryListener listener);

    void setHtVoteListener(HtVoteListener listener);

    void setLiveListener(LiveInListener liveInListener);

    void setLiveOverView(View view);

    void setLiveWaitView(View view);

    void setOnMemberJoinListener(OnMemberJoinListener onMemberJoinListener);

    void setVideoConnectListener(VideoConnectListener listener);
}
