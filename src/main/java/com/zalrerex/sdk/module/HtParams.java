package com.zalrerex.sdk.module;

import android.view.ViewGroup;

/** What the room is opened with: its token and the containers of video and whiteboard. */
public class HtParams {
    public String token;
    public ViewGroup videoViewContainer;
    public ViewGroup whiteboardViewContainer;
    public ViewGroup desktopVideoContainer;
    public int videoScaleMode;
}
