package com.evlavik.common.utils.http;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The one server setting: the system property {@code hsyp.server}, e.g. http://127.0.0.1:8750.
 * When it is set, every request of both HTTP stacks goes to that scheme, host and port, keeping
 * its path and query. Unset, the URLs named in the code are used as they are.
 */
public class ServerAddress {
    public static final String PROPERTY = "hsyp.server";

    /** The configured server, or null when none is set. */
    public static HttpUrl get() {
        String value = System.getProperty(PROPERTY);
        return TextUtils.isEmpty(value) ? null : HttpUrl.parse(value);
    }

    /** The URL as it is to be requested. */
    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl server = get();
        if (server == null) {
            return url;
        }
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    /**
     * A web page's address as it is to be opened: a fixed IP address the code names goes to the
     * configured server, as requests do; other sites' names stay.
     */
    public static String page(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null || !parsed.host().matches("[0-9.]+")) {
            return url;
        }
        return rewrite(parsed).toString();
    }

    /** OkHttp interceptor applying {@link #rewrite(HttpUrl)}. */
    public static Interceptor interceptor() {
        return chain -> chain.proceed(chain.request().newBuilder().url(rewrite(chain.request().url())).build());
    }
}
