/*
 * Callback with no arguments for a member being forced out.
 */
package com.zalrerex.sdk.event;

public interface OnMemberForceoutListener {
    void OnMemberForceout();
}
