/*
 * Callback with no arguments for a member being kicked.
 */
package com.zalrerex.sdk.event;

public interface OnMemberKickListener {
    void onMemberKick();
}
