package com.zalrerex.sdk.event;

/** The host's camera turned on or off. */
public interface OnVideoChangeListener {
    void onCameraShow(boolean show);
}
