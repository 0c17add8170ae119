// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtVoteListener;

/** Votes: the room here holds none. */
public class VotePresenterImpl {
    public VotePresenterImpl(Context context) {
    }

    public void vote(String voteId, String choice, String token, Callback callback) {
        if (callback != null) callback.failed("投票不存在");
    }

    public void getVoteDetail(String voteId, String token, Callback callback) {
        if (callback != null) callback.failed("投票不存在");
    }

    public void setHtVoteListener(HtVoteListener listener) {
    }

    public void destroy() {
    }
}
