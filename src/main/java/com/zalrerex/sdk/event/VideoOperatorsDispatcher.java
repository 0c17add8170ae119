package com.zalrerex.sdk.event;

/** What the player tells the SDK about the camera and the shared desktop. */
public interface VideoOperatorsDispatcher {
    void cameraVideoStart();

    void cameraVideoStop();

    void closeCamera();

    void openCamera();

    void startShareDesktop();

    void stopShareDesktop();
}
