/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Logging helper of the library (java.util.logging, logger "OkGo"). */
public class OkLogger {
    private static final Logger LOGGER = Logger.getLogger("OkGo");

    public static void printStackTrace(Throwable t) {
        if (t != null) LOGGER.log(Level.WARNING, String.valueOf(t.getMessage()), t);
    }
}
