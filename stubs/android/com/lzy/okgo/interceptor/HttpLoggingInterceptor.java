/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * OkHttp interceptor that logs requests and replies through java.util.logging (logger named after
 * the tag, at the "color" level). Bodies are read from copies, so the call still gets them.
 */
public class HttpLoggingInterceptor implements Interceptor {
    /** How much is logged. */
    public enum Level {
        NONE,    // nothing
        BASIC,   // request line and reply status line
        HEADERS, // plus headers
        BODY     // plus bodies
    }

    /** Largest reply body printed; longer ones are cut. */
    private static final long MAX_BODY_LOG = 1024L * 1024L;

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level != null) printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        if (level != null) colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url());
        if (logHeaders) {
            RequestBody body = request.body();
            if (body != null && body.contentType() != null) {
                sb.append("\n\tContent-Type: ").append(body.contentType());
            }
            appendHeaders(sb, request.headers());
            if (logBody && body != null) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sb.append("\n\tbody:").append(buffer.readString(charsetOf(body.contentType())));
            }
            sb.append("\n--> END ").append(request.method());
        }
        log(sb.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        sb = new StringBuilder();
        sb.append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (logHeaders) {
            appendHeaders(sb, response.headers());
            ResponseBody body = response.body();
            if (logBody && body != null) {
                // peekBody copies the bytes; the original body stays unread for the caller.
                ResponseBody copy = response.peekBody(MAX_BODY_LOG);
                sb.append("\n\tbody:").append(new String(copy.bytes(), charsetOf(body.contentType())));
            }
            sb.append("\n<-- END HTTP");
        }
        log(sb.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0, n = headers.size(); i < n; i++) {
            sb.append("\n\t").append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static Charset charsetOf(MediaType type) {
        Charset cs = type == null ? null : type.charset(null);
        return cs == null ? StandardCharsets.UTF_8 : cs;
    }
}
