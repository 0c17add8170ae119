/*
 * Forwards live-room events from the dispatcher to LiveBaseSdk. Starting a live session also sets
 * whiteboard visibility. A successful init may replace the owner's time controller before the
 * owner's own success handling runs.
 */
package com.zalrerex.sdk.live;

import android.view.View;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.controller.PlaybackController;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.module.RoomInfo;

import org.json.JSONObject;

final class LiveEventHandler implements LiveOperatorsDispatcher {
    private LiveBaseSdk owner;

    LiveEventHandler(LiveBaseSdk owner) {
        this.owner = owner;
    }

    @Override
    public final void liveStart(JSONObject jsonObject) {
        owner.startLive(jsonObject);
        RoomInfo roomInfo = owner.getRoomInfo();
        // The whiteboard is shown when room info is missing or its PPT display flag is set;
        // otherwise it is INVISIBLE, which keeps its layout space.
        owner.setWhiteboardViewVisible(roomInfo == null || roomInfo.isPptDisplay()?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public final void liveStop() {
        owner.stopLive();
    }

    @Override
    public final void onInitFail(String s) {
        owner.handleInitFailure(s);
    }

    @Override
    public final void onInitSuccess() {
        // playType 为 3 且当前控制器不是 PlaybackController 时替换
        if (MtConfig.playType == 3 && !(owner.timeController instanceof PlaybackController)) {
            // The instanceof check keeps an existing PlaybackController across repeated init
            // successes. The swap comes before owner.onInitSuccess, so that call already sees the
            // new controller.
            owner.timeController = new PlaybackController(owner.videoPresenter);
        }
        owner.onInitSuccess();
    }
}
