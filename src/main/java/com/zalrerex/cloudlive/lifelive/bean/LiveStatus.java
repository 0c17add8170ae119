package com.zalrerex.cloudlive.lifelive.bean;

/**
 * The room's state as the screen shows it: 0 loading, 1 waiting, 2 live, 3 ended, 4 error.
 */
public class LiveStatus {
    public static final int LOADING = 0, WAIT = 1, LIVING = 2, STOP = 3, ERROR = 4;
    private final int currentStatus;
    private final String msg;

    public LiveStatus(int currentStatus) {
        this(currentStatus, null);
    }

    public LiveStatus(int currentStatus, String msg) {
        this.currentStatus = currentStatus;
        this.msg = msg;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public String getMsg() {
        return msg;
    }
}
