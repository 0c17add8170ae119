/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** POST request whose body is a String set with upString. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    /** Sends content as the body, as application/json;charset=utf-8. */
    public PostRequest<T> upString(String content) {
        body = RequestBody.create(JSON, content == null ? "" : content);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        RequestBody b = body != null ? body : RequestBody.create(null, new byte[0]);
        return new okhttp3.Request.Builder().url(url).post(b);
    }
}
