package com.zalrerex.sdk.event;

/** Player state: 1 loading, 2 playing, 3 ended, 4 failed to load, 5 stopped. */
public interface OnVideoStatusChangeListener {
    void onVideoStatusChange(int code, String info);
}
