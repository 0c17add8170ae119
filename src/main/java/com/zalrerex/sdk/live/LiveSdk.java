/*
 * Live session that uses LiveManagerV2. The manager can replace the SDK's video presenter through
 * PresenterCallback. Video container changes are forwarded to the manager. When playType is 3, it
 * replaces the live time controller with a PlaybackController before the parent handles successful
 * initialization.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.controller.PlaybackController;
import com.zalrerex.sdk.presenter.live.LiveManager;
import com.zalrerex.sdk.presenter.live.LiveManagerV2;

public final class LiveSdk extends LiveBaseSdk {

    public LiveSdk(Context context, ViewGroup whiteboardContainer, ViewGroup videoContainer, String token) {
        super(context, whiteboardContainer, videoContainer, token);
    }

    public LiveSdk(ViewGroup whiteboardContainer, ViewGroup videoContainer, String token) {
        super(whiteboardContainer, videoContainer, token);
    }

    @Override
    protected final LiveManager createLiveManager(Context context) {
		// Called from LiveBaseSdk.initLive during construction, so presenter is always a
		// LiveManagerV2 in this class.
		return new LiveManagerV2(context);
    }

    @Override
    public final void initLive(Context context, ViewGroup whiteboardContainer, ViewGroup videoContainer, String token) {
        super.initLive(context, whiteboardContainer, videoContainer, token);
		// Registers the callback right after the manager is created, so later presenter swaps
		// update videoPresenter that BaseSdk methods use.
		if(this.presenter != null && this.presenter instanceof LiveManagerV2){
			((LiveManagerV2)this.presenter).setVideoViewPresenterImplCallBack(new PresenterCallback(this));
		}
    }

    @Override
    protected final void onInitSuccess() {
        // The instanceof check keeps one PlaybackController across repeated successes, and the
        // switch happens before super so the parent sees the playback controller.
        if((MtConfig.playType == 3) && !(this.timeController instanceof PlaybackController))
            this.timeController = new PlaybackController(this.videoPresenter);
        super.onInitSuccess();
    }

    @Override
    public final void setVideoContainer(ViewGroup videoContainer) {
        super.setVideoContainer(videoContainer);
		// The cast holds because createLiveManager returns LiveManagerV2; the null check covers
		// calls after a failed init.
		if(this.presenter != null){
			((LiveManagerV2)this.presenter).setViewContainer(videoContainer);
		}
    }
}
