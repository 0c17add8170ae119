package com.evlavik.common.model.response;

import java.io.Serializable;

/**
 * Envelope of every Retrofit reply: errno 0 means success, otherwise msg tells why. Calls that
 * create an order also return its orderid.
 */
public class BaseResponseObject implements Serializable {
    private int errno;
    private String msg;
    private String orderid;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
