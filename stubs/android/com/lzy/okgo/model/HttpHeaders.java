/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Ordered header name/value pairs (a later put with the same name replaces the value). */
public class HttpHeaders {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key == null || value == null) return;
        headers.put(key, value);
    }

    /** Read-only view, used by OkGo and the requests to copy the headers onto a call. */
    public Map<String, String> getHeaderMap() {
        return Collections.unmodifiableMap(headers);
    }
}
