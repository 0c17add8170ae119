/*
 * Callback that receives the room's member count as one integer total.
 */
package com.zalrerex.sdk.event;

public interface HtDispatchRoomMemberNumListener {
    void updateMemberTotal(int total);
}
