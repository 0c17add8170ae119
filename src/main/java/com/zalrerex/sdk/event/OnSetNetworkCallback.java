/*
 * Result callback for switching the line: success carries no data, failure carries error text.
 */
package com.zalrerex.sdk.event;

public interface OnSetNetworkCallback {
    void onSwitchSuccess();

    void onSwitchError(String error);
}
