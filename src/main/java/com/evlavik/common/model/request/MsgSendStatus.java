/*
 * Send states a message can be in; ordinal values follow declaration order, so inserting or
 * reordering constants changes them.
 */
package com.evlavik.common.model.request;

public enum MsgSendStatus {
    DEFAULT,
    SENDING,
    FAILED,
    SENT
}
