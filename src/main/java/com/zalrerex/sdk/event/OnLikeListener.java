/*
 * Callback that receives the like total as one int.
 */
package com.zalrerex.sdk.event;

public interface OnLikeListener {
    void onReceiveLikeTotal(int total);
}
