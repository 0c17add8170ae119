// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.live;

import android.os.Looper;

import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.presenter.VideoCmdParser;
import com.zalrerex.sdk.presenter.WhiteboardCmdParser;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

/** Runs the room's commands ({cmd, args}) on the UI thread: the live's start and stop, the camera. */
public class LiveCmdDispatcher {
    private LiveOperatorsDispatcher operators;
    private final VideoCmdParser videoCmdParser;

    public LiveCmdDispatcher(LiveOperatorsDispatcher operators, VideoCmdParser videoCmdParser,
                             WhiteboardCmdParser whiteboardCmdParser) {
        this.operators = operators;
        this.videoCmdParser = videoCmdParser;
    }

    public void receiverCmd(final String json, boolean fromSocket, boolean fromPage) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dispatch(json);
                }
            });
        } else {
            dispatch(json);
        }
    }

    private void dispatch(String json) {
        if (operators == null) return;
        JSONObject command;
        try {
            command = new JSONObject(json);
        } catch (Exception e) {
            return;
        }
        String cmd = command.optString("cmd");
        JSONObject args = command.optJSONObject("args");
        if (args == null) args = new JSONObject();
        if ("live:start".equals(cmd)) {
            operators.liveStart(args);
        } else if ("live:stop".equals(cmd)) {
            operators.liveStop();
        }
        videoCmdParser.parse(cmd, args);
    }

    public void reset() {
    }

    public void release() {
        operators = null;
    }
}
