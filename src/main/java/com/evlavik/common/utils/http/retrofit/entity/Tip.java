package com.evlavik.common.utils.http.retrofit.entity;

/**
 * Outcome of a reply: its error number and message.
 */
public class Tip {
    private int errno;
    private String msg;

    public Tip(int errno, String msg) {
        this.errno = errno;
        this.msg = msg;
    }

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }
}
