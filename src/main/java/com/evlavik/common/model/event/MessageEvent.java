/*
 * Carries an int type code with a position and two long progress counters. Only the type can be
 * set by a constructor; the other values are set through setters and all start at 0.
 */
package com.evlavik.common.model.event;

import java.io.Serializable;

public class MessageEvent implements Serializable{


    private  int type;
    private  int currentPosition;
    private long totalCount;

    private long currentBuffer;

    /**
     * The type stays 0 here until setType is called.
     */
    public MessageEvent() {
    }

    public MessageEvent(int type) {
        this.type = type;
    }

    public long getCurrentBuffer() {
        return currentBuffer;
    }

    public void setCurrentBuffer(long currentBuffer) {
        this.currentBuffer = currentBuffer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
