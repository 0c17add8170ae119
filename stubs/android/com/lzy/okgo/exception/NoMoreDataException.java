/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.exception;

/** Thrown by a converter when a paged list has no more data; delivered as Callback.onNoMoreData. */
public class NoMoreDataException extends RuntimeException {

    public NoMoreDataException() {
        super();
    }

    public NoMoreDataException(String message) {
        super(message);
    }
}
