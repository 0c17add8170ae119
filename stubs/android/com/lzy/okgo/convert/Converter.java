/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.convert;

/** Turns a raw OkHttp reply into the value handed to the callback. Runs on the network thread. */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
