// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.controller;

import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;

/** Retries a failed stream on the room's other addresses, once per address. */
public class TimeController {
    protected final VideoViewPresenterImpl videoPresenter;
    private int retries;

    public TimeController(VideoViewPresenterImpl videoPresenter) {
        this.videoPresenter = videoPresenter;
    }

    public boolean canRetry() {
        return videoPresenter != null && retries < 1;
    }

    public void retry() {
        retries++;
        videoPresenter.retry();
    }

    public void reset() {
        retries = 0;
    }

    public void stop() {
        retries = 0;
    }
}
