/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.exception;

/** Thrown by a converter when the reply carries no data; delivered as Callback.onEmpty. */
public class EmptyException extends RuntimeException {

    public EmptyException() {
        super();
    }

    public EmptyException(String message) {
        super(message);
    }
}
