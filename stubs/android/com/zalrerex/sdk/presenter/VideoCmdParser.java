// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter;

import org.json.JSONObject;

/** Turns the room's video commands into player calls. */
public class VideoCmdParser {
    private final VideoDispatcher dispatcher;

    public VideoCmdParser(VideoDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** True when the command was a video one. */
    public boolean parse(String cmd, JSONObject args) {
        if ("live:start".equals(cmd)) {
            dispatcher.playVideo(args.optString("url"));
        } else if ("live:stop".equals(cmd)) {
            dispatcher.stopVideo();
        } else if ("camera:open".equals(cmd)) {
            dispatcher.openCamera();
        } else if ("camera:close".equals(cmd)) {
            dispatcher.closeCamera();
        } else {
            return false;
        }
        return true;
    }
}
