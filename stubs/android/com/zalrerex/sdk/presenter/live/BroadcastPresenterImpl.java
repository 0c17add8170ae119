// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import org.json.JSONArray;

/** Broadcasts of the room: the room here shows none. */
public class BroadcastPresenterImpl {
    public BroadcastPresenterImpl(Context context) {
    }

    public void sendBroadcasts(JSONArray list) {
    }
}
