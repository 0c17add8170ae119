/*
 * Generic message callback whose arguments arrive as an untyped varargs array.
 */
package com.zalrerex.sdk.event;

public interface HtMessageListener {
    void call(Object... args);
}
