// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.event.HtLotteryListener;

/** Lotteries: the room here holds none. */
public class LotteryPresenterImpl {
    public LotteryPresenterImpl(Context context) {
    }

    public void setHtLotteryListener(HtLotteryListener listener) {
    }
}
