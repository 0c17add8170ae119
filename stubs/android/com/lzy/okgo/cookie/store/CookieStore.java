/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Where CookieJarImpl keeps cookies. */
public interface CookieStore {

    /** Stores the cookies a reply from url set (an expired cookie deletes the stored one). */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired stored cookies that apply to a request to url. */
    List<Cookie> loadCookie(HttpUrl url);
}
