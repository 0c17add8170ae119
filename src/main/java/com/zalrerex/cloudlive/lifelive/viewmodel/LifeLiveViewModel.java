/*
 * Bridges the SDK singleton and the UI. init posts LOADING, initialises the SDK with the video
 * container's context and registers listeners that turn SDK callbacks into LiveData updates: room
 * and course data on launch, live state changes, chat and question lists, like totals, member
 * joins, camera visibility, and the kick and force-out flags. While the room waits to start, a
 * main-looper Handler ticks a one-second countdown. One-shot requests are wrapped as Observables
 * that call the SDK on subscribe: sending chat and questions, and listing or switching networks.
 * release and onCleared both remove pending countdown ticks.
 */
package com.zalrerex.cloudlive.lifelive.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalrerex.cloudlive.lifelive.bean.LiveStatus;
import com.zalrerex.sdk.HtLifeLiveSdk;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnLikeListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.HtParams;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.ZhuBo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The room's hub: drives the room through the SDK facade and holds what the screens show
 * (state, countdown, host, chat, likes, questions, members joining, kick and force-out).
 */
public class LifeLiveViewModel extends ViewModel {
    public final MutableLiveData<LiveStatus> liveStatus = new MutableLiveData<>();
    /**
     * Seconds left until the start; it is 0 when not waiting and never goes negative, because each
     * tick clamps it.
     */
    public final MutableLiveData<Integer> waitForStartTime = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> cameraShow = new MutableLiveData<>(true);
    public final MutableLiveData<ZhuBo> zhubo = new MutableLiveData<>();
    public final MutableLiveData<CourseInfo> courseInfo = new MutableLiveData<>();
    public final MutableLiveData<List<ChatEntity>> chatList = new MutableLiveData<>();
    public final MutableLiveData<List<QuestionEntity>> questionList = new MutableLiveData<>();
    public final MutableLiveData<Integer> totalLike = new MutableLiveData<>(0);
    /**
     * Holds the increase of each total update, not a total: 10 followed by 13 posts 3.
     */
    public final MutableLiveData<Integer> newLikeEvent = new MutableLiveData<>();
    public final MutableLiveData<User> memberJoinEvent = new MutableLiveData<>();
    /**
     * Both flags start false and are only ever set to true here.
     */
    public final MutableLiveData<Boolean> memberKickEvent = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> memberForceoutEvent = new MutableLiveData<>(false);

    /**
     * chatList and questionList always carry these same list instances, so an observer comparing
     * references sees no difference between updates.
     */
    private final List<ChatEntity> chats = new ArrayList<>();
    private final List<QuestionEntity> questions = new ArrayList<>();
    /**
     * Bound to the main looper so the countdown's setValue calls run on the main thread, which
     * MutableLiveData.setValue requires.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // getValue can't be null here, because the LiveData starts at 0 and only receives
            // ints.
            int left = waitForStartTime.getValue() - 1;
            waitForStartTime.setValue(Math.max(left, 0));
            // Reposts itself each second while time remains: starting from 3 it posts 2, 1, then 0
            // and stops.
            if (left > 0) handler.postDelayed(this, 1000);
        }
    };

    private HtLifeLiveSdk sdk() {
        return HtLifeLiveSdk.getInstance();
    }

    public void init(HtParams params) {
        liveStatus.setValue(new LiveStatus(LiveStatus.LOADING));
        HtLifeLiveSdk sdk = sdk();
        // Dereferences params.videoViewContainer, so a null params or container throws here.
        sdk.init(params.videoViewContainer.getContext(), params);
        sdk.setLiveListener(new LiveInListener() {
            @Override
            public void onLaunch() {
                // When roomInfo is null the host stays unset and the current time counts as 0.
                RoomInfo roomInfo = sdk().getRoomInfo();
                if (roomInfo != null) zhubo.setValue(roomInfo.getZhubo());
                CourseInfo course = sdk().getCourseInfo();
                courseInfo.setValue(course);
                String status = sdk().getInitLiveStatus();
                // TextUtils.equals accepts null, so a null or unknown status falls through to the
                // waiting branch.
                if (TextUtils.equals(status, "start")) {
                    setStatus(LiveStatus.LIVING);
                } else if (TextUtils.equals(status, "stop")) {
                    setStatus(LiveStatus.STOP);
                } else {
                    // Start 1000 and now 940 give a 60-second countdown; a start in the past or a
                    // missing course gives 0.
                    long now = roomInfo == null ? 0 : roomInfo.getNowTime();
                    startCountdown(course == null ? 0 : (int) Math.max(course.getStartTime() - now, 0));
                    setStatus(LiveStatus.WAIT);
                }
            }

            @Override
            public void onInitFail(String msg) {
                liveStatus.setValue(new LiveStatus(LiveStatus.ERROR, msg));
            }

            @Override
            public void onLiveStart() {
                // Stopping the countdown keeps it from ticking after the live has begun and resets
                // waitForStartTime to 0.
                stopCountdown();
                setStatus(LiveStatus.LIVING);
            }

            @Override
            public void onLiveStop() {
                setStatus(LiveStatus.STOP);
            }

            @Override
            public void memberForceout() {
                memberForceoutEvent.setValue(true);
            }

            @Override
            public void memberKick() {
                memberKickEvent.setValue(true);
            }
        });
        sdk.setHtDispatchChatMessageListener(new HtDispatchChatMessageListener() {
            @Override
            public void receiveChatMessage(ChatEntity chatEntity) {
                // Appends the message and reposts the whole accumulated list.
                chats.add(chatEntity);
                chatList.setValue(chats);
            }
        });
        sdk.setHtDispatchQuestionListener(new HtDispatchQuestionListener() {
            @Override
            public void receiveQuestionList(List<QuestionEntity> list) {
                // A full list replaces the current questions; single questions then append to it.
                questions.clear();
                questions.addAll(list);
                questionList.setValue(questions);
            }

            @Override
            public void receiveQuestion(QuestionEntity question) {
                questions.add(question);
                questionList.setValue(questions);
            }
        });
        sdk.setOnLikeListener(new OnLikeListener() {
            @Override
            public void onReceiveLikeTotal(int total) {
                updateLikeTotal(total);
            }
        });
        sdk.setOnMemberJoinListener(new OnMemberJoinListener() {
            @Override
            public void onMemberJoin(User user) {
                memberJoinEvent.setValue(user);
            }
        });
        sdk.setOnVideoChangeListener(new OnVideoChangeListener() {
            @Override
            public void onCameraShow(boolean show) {
                cameraShow.setValue(show);
            }
        });
    }

    /**
     * Posts only on a real change, so repeated LIVING or STOP callbacks don't re-notify observers.
     * LOADING and ERROR are set directly and skip this check.
     */
    private void setStatus(int status) {
        LiveStatus current = liveStatus.getValue();
        if (current == null || current.getCurrentStatus() != status) {
            liveStatus.setValue(new LiveStatus(status));
        }
    }

    private void startCountdown(int seconds) {
        // Clearing any pending tick first means two countdowns never run at once; with zero
        // seconds the value shows 0 and no tick is posted.
        stopCountdown();
        waitForStartTime.setValue(seconds);
        if (seconds > 0) handler.postDelayed(countdown, 1000);
    }

    private void stopCountdown() {
        handler.removeCallbacks(countdown);
        waitForStartTime.setValue(0);
    }

    /** A higher total than shown brings as many new hearts; a total already shown changes nothing. */
    private void updateLikeTotal(int total) {
        Integer shown = totalLike.getValue();
        int before = shown == null ? 0 : shown;
        // Totals lower than the shown one are ignored as well. The first total of 5 against the
        // starting 0 posts 5.
        if (total <= before) return;
        totalLike.setValue(total);
        newLikeEvent.setValue(total - before);
    }

    public User getUser() {
        RoomInfo roomInfo = sdk().getRoomInfo();
        // Returns null when the SDK has no room info yet.
        return roomInfo == null ? null : roomInfo.getUser();
    }

    public void loadLive() {
        sdk().onResume();
    }

    public void stopLive() {
        sdk().onPause();
    }

    public void reload() {
        // LOADING is posted before the SDK reload is requested.
        liveStatus.setValue(new LiveStatus(LiveStatus.LOADING));
        sdk().reload();
    }

    public void release() {
        // Stops the countdown before the SDK is released.
        stopCountdown();
        sdk().release();
    }

    public void sendLike() {
        // Sends one like. A non-null server total goes through updateLikeTotal, so the user's own
        // like also produces hearts; a failure leaves the counts unchanged.
        sdk().sendLike(1, new Callback<Integer>() {
            @Override
            public void success(Integer total) {
                if (total != null) updateLikeTotal(total);
            }

            @Override
            public void failed(String failed) {
            }
        });
    }

    public Observable<Object> sendChatMessage(final String msg) {
        return emit("chat:send", msg);
    }

    public Observable<Object> sendQuestion(final String content) {
        return emit("question:ask", content);
    }

    /**
     * Nothing is sent until subscription, and each subscription sends again. On success the result
     * is emitted, or an empty string in place of null because RxJava 2 rejects null items,
     * followed by completion. On failure the SDK's message becomes the error.
     */
    private Observable<Object> emit(final String event, final String msg) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                sdk().emit(event, msg, new Callback<Object>() {
                    @Override
                    public void success(Object result) {
                        emitter.onNext(result == null ? "" : result);
                        emitter.onComplete();
                    }

                    @Override
                    public void failed(String failed) {
                        emitter.onError(new Exception(failed));
                    }
                });
            }
        });
    }

    /**
     * Emits the SDK's network choices once and completes; each subscription asks the SDK again.
     */
    public Observable<NetWorkEntity> getNetworkList() {
        return Observable.create(new ObservableOnSubscribe<NetWorkEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NetWorkEntity> emitter) {
                sdk().getNetworkList(new OnGetNetworkChoicesCallback() {
                    @Override
                    public void onGetChoicesSuccess(NetWorkEntity netWorkEntity) {
                        emitter.onNext(netWorkEntity);
                        emitter.onComplete();
                    }

                    @Override
                    public void onGetChoicesError(String error) {
                        emitter.onError(new Exception(error));
                    }
                });
            }
        });
    }

    /**
     * On success it emits the position that was passed in, not data from the SDK.
     */
    public Observable<Integer> setNetwork(final int position, final NetItem netItem) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) {
                sdk().setNetwork(position, netItem, new OnSetNetworkCallback() {
                    @Override
                    public void onSwitchSuccess() {
                        emitter.onNext(position);
                        emitter.onComplete();
                    }

                    @Override
                    public void onSwitchError(String error) {
                        emitter.onError(new Exception(error));
                    }
                });
            }
        });
    }

    @Override
    protected void onCleared() {
        // Removes pending countdown ticks so the main-looper handler no longer holds this view
        // model; the SDK is released only through release().
        handler.removeCallbacks(countdown);
    }
}
