/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callback of an asynchronous request. onStart runs on the calling thread, convertResponse on the
 * network thread, everything else on the main thread.
 */
public interface Callback<T> extends Converter<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);

    /** The converter found a reply without data (it threw EmptyException). */
    void onEmpty(Response<T> response);

    /** The converter found that a paged list has no more data (it threw NoMoreDataException). */
    void onNoMoreData(Response<T> response);
}
