// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.playback;

import android.content.Context;

import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;

/** The playback player; playback stays out of the build, so the live room never makes one. */
public class PlaybackVideoViewPresenterImpl extends VideoViewPresenterImpl {
    public PlaybackVideoViewPresenterImpl(Context context) {
        super(context);
    }

    public NetWorkEntity getNetWork() {
        return null;
    }

    public void setNetWork(int index) {
    }
}
