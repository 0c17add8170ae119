/*
 * Lets LiveManagerV2 replace the LiveSdk's video presenter.
 */
package com.zalrerex.sdk.live;

import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.live.LiveManagerV2;

final class PresenterCallback implements LiveManagerV2.VideoViewPresenterImplCallBack {

		private LiveSdk host;

		PresenterCallback(LiveSdk host) {
			this.host = host;
		}

		@Override
		public final void resetVideoViewPresenter(VideoViewPresenterImpl videoPresenter) {
			// Writes the field directly, so BaseSdk methods use the new presenter from their next
			// call.
			this.host.videoPresenter = videoPresenter;
		}
}
