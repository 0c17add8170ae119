/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * CookieStore persisted in SharedPreferences: one entry per host that set cookies, holding the
 * cookies in Set-Cookie form. Kept in memory too; expired cookies are dropped when met.
 */
public class SPCookieStore implements CookieStore {
    private static final String PREFS_NAME = "okgo_cookie";

    private final SharedPreferences prefs;
    /** host that set the cookies -> (name|domain|path -> cookie) */
    private final Map<String, LinkedHashMap<String, Cookie>> cookies = new LinkedHashMap<>();

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!(entry.getValue() instanceof Set)) continue;
            String host = entry.getKey();
            // IPv6 hosts are stored without brackets.
            HttpUrl origin = HttpUrl.parse("http://" + (host.indexOf(':') >= 0 ? "[" + host + "]" : host) + "/");
            if (origin == null) continue;
            LinkedHashMap<String, Cookie> hostCookies = new LinkedHashMap<>();
            for (Object o : (Set<?>) entry.getValue()) {
                Cookie c = Cookie.parse(origin, String.valueOf(o));
                if (c != null && !isExpired(c)) hostCookies.put(key(c), c);
            }
            cookies.put(host, hostCookies);
        }
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        String host = url.host();
        LinkedHashMap<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        for (Cookie c : newCookies) {
            // A cookie sent with a past expiry is the server deleting it.
            if (isExpired(c)) {
                hostCookies.remove(key(c));
            } else {
                hostCookies.put(key(c), c);
            }
        }
        persist(host, hostCookies);
    }

    /**
     * Every stored host's cookies are scanned, and a cookie is returned if Cookie.matches accepts
     * the url, which checks domain, path and the secure flag. Real OkGo instead returns only the
     * unexpired cookies stored under url.host(), with no path or secure check. Expired cookies met
     * while scanning are dropped and persisted, even when they belong to other hosts.
     */
    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Map.Entry<String, LinkedHashMap<String, Cookie>> entry : cookies.entrySet()) {
            boolean changed = false;
            Iterator<Cookie> it = entry.getValue().values().iterator();
            while (it.hasNext()) {
                Cookie c = it.next();
                if (isExpired(c)) {
                    it.remove();
                    changed = true;
                } else if (c.matches(url)) {
                    result.add(c);
                }
            }
            if (changed) persist(entry.getKey(), entry.getValue());
        }
        return result;
    }

    private void persist(String host, Map<String, Cookie> hostCookies) {
        SharedPreferences.Editor editor = prefs.edit();
        if (hostCookies.isEmpty()) {
            editor.remove(host);
        } else {
            Set<String> values = new HashSet<>();
            for (Cookie c : hostCookies.values()) values.add(c.toString());
            editor.putStringSet(host, values);
        }
        editor.apply();
    }

    private static boolean isExpired(Cookie c) {
        return c.expiresAt() < System.currentTimeMillis();
    }

    private static String key(Cookie c) {
        return c.name() + "|" + c.domain() + "|" + c.path();
    }
}
