package com.zalrerex.sdk.event;

/** The room's life: loaded, failed, started, stopped, and the two ways a viewer is put out. */
public interface LiveInListener {
    void onLaunch();

    void onInitFail(String msg);

    void onLiveStart();

    void onLiveStop();

    void memberForceout();

    void memberKick();
}
