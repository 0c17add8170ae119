// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter;

/** What the room's commands ask of the player. */
public interface VideoDispatcher {
    void playVideo(String url);

    void stopVideo();

    void openCamera();

    void closeCamera();
}
