/*
 * Keeps one shared estimate of the current live play time in seconds. setDisposeTime parses a
 * "prefix:seconds" message and may shift it by a SEI offset from MtConfig.courseInfo, then rounds
 * it to two decimals. On the first accepted value it starts a single-thread scheduler that adds
 * 0.2 s every 200 ms, so the time advances between messages. getPlayDuration combines that
 * estimate with startTime and cmdDelay, or falls back to the player's own time before any message.
 * reset stops the ticking; resetAll also clears the offsets; release also shuts the executor and
 * drops the singleton.
 */
package com.zalrerex.sdk.presenter.live;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.config.MtConfig;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 当前播放时间需要播放器所用时间进行校正
 */
public class LiveTimeHandler {
    private static final String TAG = LiveTimeHandler.class.getName();
    private static LiveTimeHandler instance;
    /**
     * Serialises writes to disposeTime between setDisposeTime and the ticking task, so a tick
     * cannot overwrite a fresh value with an older value plus 0.2.
     */
    private final Object timingLock = new Object();
    private double startTime = 0;
    private double initDuration;
    /**
     * 当前播放时间, 单位 秒
     */
    private volatile double disposeTime = -1f;
    /**
     * 计时是否已启动
     */
    private AtomicBoolean timingStarted = new AtomicBoolean();
    /**
     * 时间校正线程执行器
     */
    private ScheduledExecutorService timingExecutor;
    private ScheduledFuture<?> timingTask;
    private int cmdDelay;

    /**
     * Last corrected value accepted by setDisposeTime, used to skip repeats; -1 means none since
     * the last reset.
     */
    private double lastDisposeTime = -1;
    /**
     * 是否开启了sei偏移
     */
    private boolean seiOffsetEnabled = false;

    private LiveTimeHandler() {

    }

    private void cancelTiming() {
        if (timingTask != null) {
            // cancel(true) may interrupt a tick that is running at that moment.
            timingTask.cancel(true);
        }
        timingTask = null;
    }

    /**
     * 四舍五入(保留两位)
     *
     * @param time 时间
     */
    private void roundDisposeTime(double time) {

        // Rounds half up to two places, for example 3.14159 becomes 3.14 and 2.678 becomes 2.68.
        BigDecimal bd = new BigDecimal(time);
        BigDecimal bd1 = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        disposeTime = bd1.doubleValue();
    }

    /**
     * release sets instance to null, so the next call builds a fresh handler with default state.
     */
    public static LiveTimeHandler getInstance() {
        if (instance == null) {
            synchronized (LiveTimeHandler.class) {
                if (instance == null) {
                    instance = new LiveTimeHandler();
                }
            }
        }
        return instance;
    }

    public double getPlayDuration() {
        // Only a value above 0 counts as a received message, since reset stores -1. Example:
        // disposeTime 10.4, startTime 100 and cmdDelay 2 give 108.4, or just 10.4 when SEI offset
        // mode is on.
        if (disposeTime > 0) {
            return disposeTime + (seiOffsetEnabled ? 0 : (startTime - cmdDelay));
        } else {
            //没有发消息，使用播放器当前时间
            return HtSdk.getInstance().getVideoFloatCurrentTime() + initDuration - cmdDelay;
        }
    }

    public void release() {
        resetAll();
        if (timingExecutor != null) {
            // shutdownNow stops the ticking thread; startTiming would create a new executor if
            // called later.
            timingExecutor.shutdownNow();
            timingExecutor = null;
        }
        instance = null;
    }

    /**
     * 重置
     */
    public void reset() {
        timingStarted.set(false);
        // -1 makes getPlayDuration fall back to the player time until the next message.
        disposeTime = -1;
        lastDisposeTime = -1;
        cancelTiming();
    }

    /**
     * 重置全部
     */
    public void resetAll() {
        reset();
        initDuration = 0;
        cmdDelay = 0;
        startTime = 0;
    }

    /**
     * 设置指令延时
     */
    public void setCmdDelay(int currentTime) {
        cmdDelay = currentTime;
    }

    /**
     * Example: "sei:12.5" yields 12.5 and turns on SEI offset mode. Strings without ':' are
     * ignored, and carriage returns are stripped first.
     */
    public void setDisposeTime(String time) {
        if (!TextUtils.isEmpty(time) && time.contains(":")) {
            // 取":"之后的部分作为时间
            String value = time.replace("\r", "");
            value = value.substring(value.indexOf(":") + 1);
            if (TextUtils.isEmpty(value)) {
                return;
            }

            double sei = 0;
            double seiOffset = 0;
            try {
                // If parsing fails, sei stays 0, and the catch below uses 0 as the value.
                sei = Double.parseDouble(value);
                if (time.startsWith("sei")) {
                    this.seiOffsetEnabled = true;
                }

                if (MtConfig.courseInfo != null) {
                    List<Pair<Double, Double>> pairs = MtConfig.courseInfo.getSeiOffsetList();
                    if (pairs != null && !pairs.isEmpty()) {
                        // This is the estimate before this update, used to choose which offset
                        // pair applies.
                        final double roundPlayDuration = getPlayDuration();

                        int offsetIndex1 = 0;
                        Pair<Double, Double> offset1 = null;
                        // This picks the last pair in list order whose first is below the current
                        // time, or else index 0. Example: pairs (0,5), (100,7), (200,9) and
                        // current 150 pick index 1.
                        for (int i = 0, size = pairs.size(); i < size; i++) {
                            if (i == 0 || roundPlayDuration > pairs.get(i).first) {
                                offsetIndex1 = i;
                                offset1 = pairs.get(i);
                            }
                        }

                        if (offset1 != null) {
                            seiOffset = offset1.second + sei;

                            Log.i("checkTimeOffset1", "当前时间=" + roundPlayDuration + ",修正时间1=" + seiOffset + ",sei=" + sei + ",offset.first=" + offset1.first + ",offset.second=" + offset1.second);
                            // The next pair wins only if its corrected value is strictly closer.
                            // Example: current 150 and sei 142 give 149 and 151, both 1 away, so
                            // 149 stays.
                            if (offsetIndex1 < pairs.size() - 1) {
                                Pair<Double, Double> offset2 = pairs.get(offsetIndex1 + 1);
                                if (offset2 != null) {
                                    double seiOffset2 = sei + offset2.second;
                                    if (Math.abs(roundPlayDuration - seiOffset2) < Math.abs(roundPlayDuration - seiOffset)) {
                                        offset1 = offset2;
                                        seiOffset = seiOffset2;
                                    }
                                }
                            }
                            Log.i("checkTimeOffset2", "当前时间=" + roundPlayDuration + ",修正时间2=" + seiOffset + ",sei=" + sei + ",offset.first=" + offset1.first + ",offset.second=" + offset1.second);
                        } else {
                            seiOffset = sei;
                        }
                    } else {
                        seiOffset = sei;
                    }
                } else {
                    seiOffset = sei;
                }
            } catch (Exception e) {
                ZalreRexLogger.e(e.getMessage());
                seiOffset = sei;
            }

            // Exact double equality; an unchanged message must not pull the ticking estimate back.
            if (seiOffset == lastDisposeTime) { //相同时间不予处理
                return;
            }
            lastDisposeTime = seiOffset;

            synchronized (timingLock) {
                roundDisposeTime(seiOffset);
            }

            // Only the first value after a reset starts the task; later values replace disposeTime
            // and the ticks continue from there.
            if (!timingStarted.get()) {
                timingStarted.set(true);
                startTiming();
            }
        }
    }

    public void setInitDuration(float initDuration) {
        this.initDuration = initDuration;
        // A new init duration turns SEI offset mode off until another "sei" message arrives.
        this.seiOffsetEnabled = false;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    /**
     * 设置时间更新
     */
    public void startTiming() {
        // Cancelling first keeps repeated calls from stacking tasks. The executor is created once
        // and reused, and the task starts with no delay, so the first 0.2 is added at once.
        cancelTiming();
        if (timingExecutor == null) {
            timingExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        //间隔一段时间执行一次
        timingTask = timingExecutor.scheduleAtFixedRate(new ScheduledRunnable(), 0, 200, TimeUnit.MILLISECONDS);
    }

    class ScheduledRunnable implements Runnable {
        @Override
        public void run() {
            synchronized (timingLock) {
                // Example: 10.40 becomes 10.6; rounding each step keeps binary error from piling
                // up.
                roundDisposeTime(disposeTime + 0.2);
            }
        }
    }
}
