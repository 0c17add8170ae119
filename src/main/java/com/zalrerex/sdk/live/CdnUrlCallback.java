/*
 * Finishes a CDN switch. A non-empty URL is loaded into the owner's video presenter and then
 * reported as success. A null or empty URL is reported as the error "url is null". Either report
 * is skipped when the listener has no callback.
 */
package com.zalrerex.sdk.live;

import android.text.TextUtils;

import com.zalrerex.sdk.http.MediaUrlConfig;

final class CdnUrlCallback implements MediaUrlConfig.GetUrlCallback {
    private CdnSwitchListener switchListener;

    CdnUrlCallback(CdnSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public final void onGetUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            switchListener.owner.videoPresenter.reloadNgbIpUrl(url);
            if (switchListener.callback != null) {
                switchListener.callback.onSwitchSuccess();
            }
        } else if (switchListener.callback != null) {
            switchListener.callback.onSwitchError("url is null");
        }
    }
}
