/*
 * Result callback for fetching line choices: a NetWorkEntity on success, error text otherwise.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.NetWorkEntity;

public interface OnGetNetworkChoicesCallback {
    void onGetChoicesSuccess(NetWorkEntity netWorkEntity);

    void onGetChoicesError(String error);
}
