/*
 * Callback that receives a rolling announcement of the room as text.
 */
package com.zalrerex.sdk.event;

public interface HtDispatchRollAnnounceListener {
    void receiveRollAnnounce(String announce);
}
