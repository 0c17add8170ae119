package com.evlavik.common.utils.http.retrofit;

/**
 * A reply the server marked as failed, or one that could not be read. body is what came with it.
 */
public class HttpError extends RuntimeException {
    public final Object body;

    public HttpError(String msg, Object body) {
        super(msg);
        this.body = body;
    }
}
