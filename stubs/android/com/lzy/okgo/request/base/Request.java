/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.EmptyException;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.NoMoreDataException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * Base of all requests: URL and per-request headers; execute() sends the call through OkGo's
 * OkHttpClient and reports to the Callback. R is the concrete request type returned by the fluent
 * setters.
 */
@SuppressWarnings("rawtypes")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
    }

    /** Adds a header to this request only (it replaces a common header with the same name). */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The OkHttp request with URL, method and body; headers are added by execute. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * Sends the request asynchronously. onStart runs now on the calling thread, convertResponse on
     * the OkHttp thread, and onSuccess / onError / onEmpty / onNoMoreData then onFinish on the main
     * thread. A call that fails on the network is sent again up to OkGo's retry count first.
     * <p>
     * The callback's type is its own C rather than T: the app sends several
     * {@code OkGo.post<String>(..)} requests to {@code JsonCallback<LzyResponse<..>>} callbacks
     * (e.g. RegistActivity.kt:168, MyFragment.kt:140). The reply is always converted by the
     * callback itself, so T carries nothing at run time.
     */
    @SuppressWarnings("unchecked")
    public <C> void execute(final Callback<C> callback) {
        callback.onStart((Request<C, ? extends Request>) (Request) this);

        okhttp3.Request.Builder builder = generateRequest();
        for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().getHeaderMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : headers.getHeaderMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        okhttp3.Request request = builder.build();

        final int maxRetry = OkGo.getInstance().getRetryCount();
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            private int retried = 0;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return; // cancelled through OkGo.cancelTag: report nothing
                if (retried < maxRetry) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                deliverFailure(callback, Response.<C>error(e, call, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                if (call.isCanceled()) {
                    raw.close();
                    return;
                }
                if (!raw.isSuccessful()) {
                    raw.close();
                    deliverFailure(callback, Response.<C>error(HttpException.forCode(raw.code()), call, raw));
                    return;
                }
                C body;
                try {
                    body = callback.convertResponse(raw);
                } catch (Throwable t) {
                    deliverFailure(callback, Response.<C>error(t, call, raw));
                    return;
                } finally {
                    raw.close();
                }
                final Response<C> response = Response.success(body, call, raw);
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(response);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** On the main thread: onEmpty / onNoMoreData for the converter's two "no data" signals, otherwise onError; then onFinish. */
    private static <T> void deliverFailure(final Callback<T> callback, final Response<T> response) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                Throwable t = response.getException();
                if (t instanceof EmptyException) {
                    callback.onEmpty(response);
                } else if (t instanceof NoMoreDataException) {
                    callback.onNoMoreData(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
