// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.utils;

import org.json.JSONObject;

public class StringUtil {
    public static boolean isJson(String text) {
        if (text == null || !text.trim().startsWith("{")) return false;
        try {
            new JSONObject(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
