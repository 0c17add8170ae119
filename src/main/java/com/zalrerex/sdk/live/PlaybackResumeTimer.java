/*
 * Fires once after 500 ms to settle the presenter's final pause or resume state after a burst of
 * requests. Its constructor always passes 500 ms to CountDownTimer, whatever arguments it gets,
 * and onTick does nothing.
 */
package com.zalrerex.sdk.live;

import android.os.CountDownTimer;

final class PlaybackResumeTimer extends CountDownTimer {
    private PlaybackPresenterImpl presenter;
    PlaybackResumeTimer(PlaybackPresenterImpl presenter, long millisInFuture, long countDownInterval) {
        super(500, 500);
        this.presenter = presenter;
    }

    @Override
    public final void onFinish() {
        // Locks on the presenter class while it reads and changes the presenter's shared fields.
        synchronized (PlaybackPresenterImpl.class) {
            // Does nothing only when playback was paused at timer start and a pause is still
            // requested. Otherwise it applies the latest request.
            if (!(presenter.pendingPause == presenter.pauseRequested && presenter.pendingPause)) {
                if (presenter.pauseRequested) {
                    presenter.pausePlayback();
                } else {
                    presenter.videoPresenter.play();
                    presenter.pausedPosition = 0;
                }
            }

            // Clearing seekTimer makes the next request pause or resume at once and start a fresh
            // timer.
            presenter.seekTimer = null;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
