// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;

public class VideoWhiteboardCmdPresenterImpl {
    public VideoWhiteboardCmdPresenterImpl(LiveCmdDispatcher dispatcher) {
    }

    public void destroy() {
    }
}
