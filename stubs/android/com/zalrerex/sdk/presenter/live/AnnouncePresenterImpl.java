// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;

/** The room's notice and rolling announcement, passed to their listeners. */
public class AnnouncePresenterImpl {
    private HtDispatchNoticeListener noticeListener;
    private HtDispatchRollAnnounceListener rollListener;

    public void setHtDispatchNoticeListener(HtDispatchNoticeListener listener) {
        noticeListener = listener;
    }

    public void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener listener) {
        rollListener = listener;
    }

    public void dispatchNotice(String notice) {
        if (noticeListener != null) noticeListener.receiveNotice(notice);
    }

    public void dispatchRollAnnounce(String roll) {
        if (rollListener != null) rollListener.receiveRollAnnounce(roll);
    }
}
