/*
 * Callback with no arguments, fired once the video connects.
 */
package com.zalrerex.sdk.event;

public interface VideoConnectListener {
    void onVideoConnect();
}
