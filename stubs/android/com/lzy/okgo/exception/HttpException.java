/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.exception;

/** The server answered with a non-2xx status. */
public class HttpException extends RuntimeException {

    public HttpException(String message) {
        super(message);
    }

    public static HttpException forCode(int code) {
        return new HttpException("network error! http response code is " + code + "!");
    }
}
