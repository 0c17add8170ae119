package com.evlavik.common.model.response;

import java.io.Serializable;

/**
 * A notice or a comment/reply message shown by NoticeView.
 */
public class NoticeListResponseParam implements Serializable {

    /** 0: unread */
    private int isRead;
    /** true: a comment or reply, false: a plain notice */
    private boolean isPl;
    /** notice text */
    private String sname;
    /** 1: a comment, otherwise a reply */
    private int commentType;
    /** who commented or replied */
    private String commentName;
    /** commented title */
    private String title;
    /** reply text */
    private String replyContent;

    public int getIsRead() {
        return isRead;
    }

    public boolean isPl() {
        return isPl;
    }

    public String getSname() {
        return sname;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getCommentName() {
        return commentName;
    }

    public String getTitle() {
        return title;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
