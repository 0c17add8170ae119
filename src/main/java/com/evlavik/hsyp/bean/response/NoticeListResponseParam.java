package com.evlavik.hsyp.bean.response;

import java.io.Serializable;

/**
 * A system notice. The goods editor also uses it as a picture slot (title = local path, content =
 * server url, isCheck = slot filled).
 */
public class NoticeListResponseParam implements Serializable {

    private String id;
    private String title;
    private String content;
    private String createdate;
    /** 0: unread, 1: read */
    private int isread;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedate() {
        return createdate;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
