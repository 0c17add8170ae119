/*
 * A Runnable that forwards each timer tick to onCountTimerTick on the presenter reached through
 * its parent.
 */
package com.zalrerex.sdk.presenter.playback;

class PlaybackADVideoPresenterImpl$1$1 implements Runnable {
    private PlaybackADVideoPresenterImpl$1 parent;

    PlaybackADVideoPresenterImpl$1$1(PlaybackADVideoPresenterImpl$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.presenter.onCountTimerTick();
    }
}
