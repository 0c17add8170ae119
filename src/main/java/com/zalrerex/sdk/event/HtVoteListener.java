/*
 * Vote callbacks, each handed the vote as a JSON object at start and stop.
 */
package com.zalrerex.sdk.event;

import org.json.JSONObject;

public interface HtVoteListener {
    void voteStart(JSONObject vote);

    void voteStop(JSONObject vote);
}
