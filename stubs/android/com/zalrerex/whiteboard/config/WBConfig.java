// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.whiteboard.config;

public class WBConfig {
    public static String hostGroup;
}
