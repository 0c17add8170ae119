/*
 * Closes each given resource in turn and skips nulls. An IOException from one is swallowed, so the
 * rest are still closed.
 */
package com.evlavik.common.base.exception;

import java.io.Closeable;
import java.io.IOException;

/** Closes streams and writers, ignoring failures (used by AppUncaughtExceptionHandler). */
public class IOUtil {
    public static void closeIO(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c == null) {
                continue;
            }
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
