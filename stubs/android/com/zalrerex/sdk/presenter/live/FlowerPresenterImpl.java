// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.HtDispatchFlowerListener;

import org.json.JSONObject;

/** Flowers: the room here gives none. */
public class FlowerPresenterImpl {
    public void initFlower(JSONObject flower) {
    }

    public void sendFlower() {
    }

    public void setHtDispatchFlowerListener(HtDispatchFlowerListener listener) {
    }

    public void destroy() {
    }
}
