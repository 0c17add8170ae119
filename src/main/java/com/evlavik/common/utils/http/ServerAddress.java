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

    /** OkHttp interceptor applying {@link #rewrite(HttpUrl)}. */
    public static Interceptor interceptor() {
        return chain -> chain.proceed(chain.request().newBuilder().url(rewrite(chain.request().url())).build());
    }
}
