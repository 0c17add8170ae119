package com.evlavik.common.base.bean;

import java.io.Serializable;

/**
 * Reply of the version service: code 0 (or 1) for success, msg, and the data.
 */
public class BaseObjectBean<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
