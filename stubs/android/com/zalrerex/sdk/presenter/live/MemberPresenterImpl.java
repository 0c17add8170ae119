// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

import io.socket.emitter.Emitter;

/** The room's members: who joined, how many are in, and this viewer kicked or forced out. */
public class MemberPresenterImpl {
    private HtDispatchRoomMemberNumListener numListener;
    private OnMemberForceoutListener forceoutListener;
    private OnMemberJoinListener joinListener;
    private OnMemberKickListener kickListener;
    private final Emitter.Listener listener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            final JSONObject event = (JSONObject) args[0];
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handle(event.optString("cmd"), event.optJSONObject("args"));
                }
            });
        }
    };

    public MemberPresenterImpl(Context context) {
        for (String cmd : new String[]{"member:join", "member:total", "member:kick", "member:forceout"}) {
            SocketManager.getInstance().on(cmd, listener);
        }
    }

    private void handle(String cmd, JSONObject args) {
        if ("member:join".equals(cmd)) {
            if (joinListener != null) joinListener.onMemberJoin(User.from(args));
        } else if ("member:total".equals(cmd)) {
            if (numListener != null && args != null) numListener.updateMemberTotal(args.optInt("total"));
        } else if ("member:kick".equals(cmd)) {
            if (kickListener != null) kickListener.onMemberKick();
        } else if ("member:forceout".equals(cmd)) {
            if (forceoutListener != null) forceoutListener.OnMemberForceout();
        }
    }

    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        numListener = listener;
    }

    public void setOnMemberForceoutListener(OnMemberForceoutListener listener) {
        forceoutListener = listener;
    }

    public void setOnMemberJoinListener(OnMemberJoinListener listener) {
        joinListener = listener;
    }

    public void setOnMemberKickListener(OnMemberKickListener listener) {
        kickListener = listener;
    }

    public void destroy() {
        numListener = null;
        joinListener = null;
    }
}
