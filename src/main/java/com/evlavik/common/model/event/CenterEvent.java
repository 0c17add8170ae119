/*
 * Serializable event payload whose meaning comes from an int type code. Each constructor fills the
 * type plus at most one kind of data (an info string, a position or a string list) and leaves the
 * rest at their defaults. The progress values totalCount and currentBuffer can be set only through
 * setters.
 */
package com.evlavik.common.model.event;

import java.io.Serializable;
import java.util.List;

public class CenterEvent implements Serializable{


    private  int type;
    private  String info;
    private List<String> list;
    private  int currentPosition;
    /**
     * Declared long so that sizes beyond the int range fit; both start at 0.
     */
    private long totalCount;



    private long currentBuffer;

    public String getInfo() {
        return info;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Leaves type at 0, so a receiver that switches on type sees code 0 unless setType is called.
     */
    public CenterEvent() {
    }

    public CenterEvent(int type, String info) {
        this.type = type;
        this.info = info;
    }

    public CenterEvent(int type) {
        this.type = type;
    }

    public CenterEvent(int type, int currentPosition) {
        this.type = type;
        this.currentPosition = currentPosition;
    }
    public CenterEvent(int type, List<String> list) {
        this.type = type;
        // Stores the caller's list reference as given, so later changes to that list show through
        // getList.
        this.list = list;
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
