/*
 * Each create call builds a new Retrofit with this package's converters and RxJava3 call adapter.
 * All of them share one lazily built OkHttp client. Services created with an empty base URL use
 * the one stored by setImRetrofit, so that setter must run first.
 */
package com.evlavik.common.utils.http.retrofit;

import android.text.TextUtils;

import com.evlavik.common.utils.http.ServerAddress;
import com.evlavik.common.utils.http.retrofit.converter.GsonSSOConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Builds the Retrofit services. All share one OkHttp client, which applies the server setting
 * ({@link ServerAddress}).
 */
public class RetrofitFactory {
    /**
     * Process-wide fallback base URL, kept for the life of the class.
     */
    private static String imUrl;
    private static OkHttpClient client;

    /** The base URL used when a service is created without one. */
    public static void setImRetrofit(String url) {
        imUrl = url;
    }

    public static <T> T create(String baseUrl, Class<T> service) {
        // A null or empty baseUrl falls back to imUrl. Retrofit requires a base URL with a path to
        // end in "/".
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(baseUrl) ? imUrl : baseUrl)
                .client(client())
                .addConverterFactory(GsonSSOConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Synchronized so that concurrent first calls build only one client. Every request then passes
     * the server-address interceptor, with 15-second connect, read and write timeouts.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(ServerAddress.interceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
