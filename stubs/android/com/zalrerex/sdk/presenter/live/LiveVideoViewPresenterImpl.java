// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.event.VideoOperatorsDispatcher;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;

/** The live player: plays what the room's commands name and reports the camera to the SDK. */
public class LiveVideoViewPresenterImpl extends VideoViewPresenterImpl implements VideoDispatcher {
    private final VideoOperatorsDispatcher operators;

    public LiveVideoViewPresenterImpl(Context context, VideoOperatorsDispatcher operators) {
        super(context);
        this.operators = operators;
    }

    @Override
    public void playVideo(String url) {
        play(url);
        operators.cameraVideoStart();
    }

    @Override
    public void stopVideo() {
        stop();
        operators.cameraVideoStop();
    }

    @Override
    public void openCamera() {
        operators.openCamera();
    }

    @Override
    public void closeCamera() {
        setCameraShow(false);
        operators.closeCamera();
    }
}
