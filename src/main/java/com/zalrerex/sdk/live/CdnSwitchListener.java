/*
 * Handles the result of a CDN operator switch for a live session. On error it passes the message
 * to the caller's callback. On success it resets the owner's time controller and rebuilds the
 * shared MediaUrlConfig singleton around the chosen item's stream. It then requests a new URL and
 * hands the answer to CdnUrlCallback, which reads the owner and callback back from this listener.
 */
package com.zalrerex.sdk.live;

import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.model.CdnSwitchModel;
import com.zalrerex.sdk.model.bean.StreamBean;
import com.zalrerex.sdk.module.CDNItem;

import java.util.List;

final class CdnSwitchListener implements CdnSwitchModel.OnSetOperatorListener {
    final LiveBaseSdk owner;
    final OnSetNetworkCallback callback;

    CdnSwitchListener(LiveBaseSdk owner, OnSetNetworkCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSetOperatorError(int operateType, String errorMsg) {
        if (callback != null) callback.onSwitchError(errorMsg);
    }

    @Override
    public final void onSetOperatorSuccess(CDNItem item, List<String> newCdnList) {
        if (owner.timeController !=null){
            owner.timeController.reset();
        }
        StreamBean cur = item.getStream();

        MediaUrlConfig mediaUrlConfig = MediaUrlConfig.getInstance();
        // The singleton is reset before the new stream is set, so only the values set below apply
        // to this request.
        mediaUrlConfig.reset();
        mediaUrlConfig.setStream(cur);

        // With a null or empty list, the CDN list and mode are left as the reset set them; mode 5
        // is set only together with a list.
        if (newCdnList != null && newCdnList.size() > 0) {
            mediaUrlConfig.setCdnList(newCdnList);
            mediaUrlConfig.setMode(5);
        }

        mediaUrlConfig.getUrl(new CdnUrlCallback(this));
    }
}
