/*
 * Provides a static release entry point whose body is empty.
 */
package com.zalrerex.sdk.event;

public class ErrorEvent {
    public static void release() {
    }
}
