/*
 * Turns the player's millisecond position into whole seconds, for example 61500 ms into 61. It
 * passes that value to the playback manager, the global statistics field and the optional client
 * listener.
 */
package com.zalrerex.sdk.live;

import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.event.OnUpdatePlayTimeListener;

final class PlaybackTimeUpdater implements OnUpdatePlayTimeListener {
    private PlaybackPresenterImpl presenter;
    PlaybackTimeUpdater(PlaybackPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onUpdatePlayTime(int millisecond) {
        int seconds = millisecond / 1000;
        presenter.playbackManager.setCurrentTime(seconds);

        StatisticalConfig.playbackCurTime = seconds;

        if(presenter.playTimeListener != null){
            presenter.playTimeListener.onUpdatePlayTime(seconds);
        }
    }
}
