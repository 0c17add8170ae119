/*
 * Implements OkHttp's Call.Factory so that every request given to newCall is rebuilt with a fixed
 * set of headers (action, version, timestamp, region, host, JSON content type and authorization)
 * and then handed to the wrapped OkHttpClient. No per-call state is kept, and the timestamp is
 * read again on each call.
 */
package com.evlavik.common.utils.http.retrofit.converter;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CallSSOFactory implements Call.Factory {

    /**
     * Client that actually creates the calls; all its interceptors, timeouts and connection pool
     * apply to the rebuilt request.
     */
    private OkHttpClient mOkHttpClient;

    public static final String API_KEY = "YOUR_API_KEY";

    public CallSSOFactory(OkHttpClient mOkHttpClient) {
        this.mOkHttpClient = mOkHttpClient;
    }

    @Override
    public Call newCall(Request request) {

        // The timestamp header is this millisecond count turned to a decimal string, e.g. 1234
        // becomes "1234".
        long currentTimeMillis = System.currentTimeMillis();
        String timeMillis = currentTimeMillis + "";
        String keyAndTimeMillis = currentTimeMillis + API_KEY;

        // the built request replaces the original request before it is sent
        request = request.newBuilder()
                .addHeader("X-TC-Action","TextTranslate")
        .addHeader("X-TC-Version","2018-03-21")
        .addHeader("X-TC-Timestamp",timeMillis)
        .addHeader("X-TC-Region","ap-shanghai")
                .addHeader("Host","tmt.tencentcloudapi.com")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization","TC3-HMAC-SHA256 Credential=YOUR_SECRET_ID/2020-02-25/tmt/tc3_request, SignedHeaders=content-type;host, Signature=YOUR_SIGNATURE")
                .build();
        // addHeader appends rather than replaces, so a header already on the incoming request
        // stays alongside the added one.
        return mOkHttpClient.newCall(request);
    }
}
