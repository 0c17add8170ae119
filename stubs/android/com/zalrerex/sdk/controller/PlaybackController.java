// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.controller;

import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;

public class PlaybackController extends TimeController {
    public PlaybackController(VideoViewPresenterImpl videoPresenter) {
        super(videoPresenter);
    }
}
