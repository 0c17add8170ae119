/*
 * Callback that receives a room notice as one plain string.
 */
package com.zalrerex.sdk.event;

public interface HtDispatchNoticeListener {
    void receiveNotice(String notice);
}
