package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * Envelope of the server's replies to OkGo requests: code 0 means success, msg says why not,
 * data is the payload; page echoes the page asked for by a list request.
 */
public class LzyResponse<T> implements Serializable {
    public int code;
    public String msg;
    public int page;
    public T data;
}
