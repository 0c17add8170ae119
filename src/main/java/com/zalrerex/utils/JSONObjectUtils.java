package com.zalrerex.utils;

import org.json.JSONObject;

public class JSONObjectUtils {
    /** The JSON object of a message whose quotes and brackets came HTML-escaped; null if it isn't one. */
    public static JSONObject unEscapeHtml(String text) {
        if (text == null) return null;
        String plain = text.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&#39;", "'").replace("&amp;", "&");
        try {
            return new JSONObject(plain);
        } catch (Exception e) {
            return null;
        }
    }
}
