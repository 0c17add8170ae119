/*
 * Lottery callbacks: one signals the start, the other carries the JSON result.
 */
package com.zalrerex.sdk.event;

import org.json.JSONObject;

public interface HtLotteryListener {
    void lotteryStart();

    void lotteryStop(JSONObject result);
}
