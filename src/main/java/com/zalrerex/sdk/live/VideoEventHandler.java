/*
 * Maps video events onto owner flags and the speed checker's mode. Starting and stopping camera
 * video toggles owner.playable, and starting and stopping desktop sharing toggles owner.started.
 * Closing the camera, opening it and starting a share set speed modes 2, 0 and 1; stopping a share
 * leaves the mode unchanged.
 */
package com.zalrerex.sdk.live;

import com.zalrerex.sdk.event.VideoOperatorsDispatcher;
import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;

final class VideoEventHandler implements VideoOperatorsDispatcher {
    private LiveBaseSdk owner;

    VideoEventHandler(LiveBaseSdk owner) {
        this.owner = owner;
    }

    @Override
    public final void cameraVideoStart() {
        owner.playable = true;
    }

    @Override
    public final void cameraVideoStop() {
        owner.playable = false;
    }

    @Override
    public final void closeCamera() {
        CheckNetSpeed.getInstance().setSpeedMode(2);
    }

    @Override
    public final void openCamera() {
        // Without a video presenter, openCamera does nothing, including the speed mode change.
        if (owner.videoPresenter == null) return;
        owner.videoPresenter.setCameraShow(true);
        CheckNetSpeed.getInstance().setSpeedMode(0);
    }

    @Override
    public final void startShareDesktop() {
        owner.started = true;
        CheckNetSpeed.getInstance().setSpeedMode(1);
    }

    @Override
    public final void stopShareDesktop() {
        owner.started = false;
    }
}
