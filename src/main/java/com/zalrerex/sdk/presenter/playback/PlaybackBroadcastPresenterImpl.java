/*
 * Sends timed broadcast items to a PlaybackBroadcastListener as playback time advances.
 * loadBroadcast requests broadcast data through BroadcastHttpRequests with a
 * PlaybackBroadcastPresenterImpl$1 callback. updateBroadcastByTime does nothing until
 * broadcastArray is set. It then handles each distinct second once and delivers the first item
 * whose "time" matches that second. The listener comes lazily from PlaybackDataManage and is
 * cached until release.
 */
package com.zalrerex.sdk.presenter.playback;

import android.text.TextUtils;

import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.PlaybackBroadcastListener;
import com.zalrerex.sdk.http.BroadcastHttpRequests;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaybackBroadcastPresenterImpl {
    private PlaybackBroadcastListener broadcastListener;
    JSONArray broadcastArray;
    private int lastTime = -1;

    private PlaybackBroadcastListener getBroadcastListener() {
        // Once a non-null listener is found it is cached; release clears it so the next lookup
        // queries again.
        if (broadcastListener == null) {
            broadcastListener = PlaybackDataManage.getInstance().getBroadcastListener();
        }
        return broadcastListener;
    }

    public void loadBroadcast(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        BroadcastHttpRequests.requestBroadcast(domain, new PlaybackBroadcastPresenterImpl$1(this));
    }

    public void release() {
        reset();
        broadcastListener = null;
    }

    public void reset() {
        lastTime = -1;
        broadcastArray = null;
    }

    public void setBroadCastJSONArray(JSONArray array) {
        // The array goes to PlaybackDataManage, not into broadcastArray.
        PlaybackDataManage.getInstance().setBroadCastJSONArray(array);
    }

    /**
     * 根据播放时间向listener发送广播消息
     *
     * @param time 当前时间(s)
     */
    public void updateBroadcastByTime(int time) {
        if (broadcastArray == null) {
            return;
        }
        //time为刷新的秒数， lastTime记录上次秒数  同一秒中不刷新
        if (lastTime == time) {
            return;
        }
        // reset sets lastTime back to -1, so second 0 is still handled after a reset.
        lastTime = time;
        JSONObject broadcastItem;
        int broadcastTime;
        for (int i = 0; i < broadcastArray.length(); i++) {
            broadcastItem = broadcastArray.optJSONObject(i);
            if (broadcastItem == null) {
                continue;
            }
            broadcastTime = broadcastItem.optInt("time");
            // For int seconds this is a match when time equals broadcastTime, for example 42
            // matches only an item with "time" 42. Items without "time" read as 0.
            if ((time * 1000) >= (broadcastTime * 1000) && (time * 1000) < (broadcastTime * 1000 + 1000)) {
                if (getBroadcastListener() != null) {
                    getBroadcastListener().onBroadcast(broadcastItem);
                }
                // Only the first matching item is sent for each second.
                return;
            }
        }
    }
}
