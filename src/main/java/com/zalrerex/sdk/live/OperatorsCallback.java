/*
 * Adapts the operator-list listener to the app's network-choices callback, forwarding the error
 * message or the entity and ignoring a null app callback.
 */
package com.zalrerex.sdk.live;

import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.model.CdnSwitchModel;
import com.zalrerex.sdk.module.NetWorkEntity;

final class OperatorsCallback implements CdnSwitchModel.OnGetOperatorsListener {

    private OnGetNetworkChoicesCallback callback;

    OperatorsCallback(LiveBaseSdk host, OnGetNetworkChoicesCallback callback) {
         this.callback = callback;
    }

    @Override
    public final void onGetOperationError(int code, String message) {
        // The numeric code is dropped; only the message reaches the app callback.
        if(this.callback != null) this.callback.onGetChoicesError(message);
    }

    @Override
    public final void onGetOperationSuccess(NetWorkEntity networkEntity) {
        if(this.callback != null) this.callback.onGetChoicesSuccess(networkEntity);
    }
}
