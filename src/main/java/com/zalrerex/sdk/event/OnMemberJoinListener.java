/*
 * Callback that hands over the User who joined the room.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.User;

public interface OnMemberJoinListener {
    void onMemberJoin(User user);
}
