/*
 * One notice entry about an article or comment, carrying ids for the record, article and comment,
 * the read flag, title and content, a cover image, a video image and a nested
 * UserInfoResponseParam for the member involved. Everything is stored and returned as given, with
 * no defaults or checks. Because the nested member is a full profile bean, serializing an entry
 * also writes every field of that profile that was set.
 */
package com.evlavik.model.response.notices;

import com.evlavik.model.response.member.UserInfoResponseParam;

import java.io.Serializable;

public class NoticesArticleListResponseParam implements  Serializable{

	
	private static final long serialVersionUID = -1583252480087863396L;

	/**记录ID**/
	private  String  recordId;
	
	/** 标题**/
	private String  title;

	/**是否已读（0:未读  1:已读）**/
	private String isread;
	
	/**消息生成时间**/
	private String createDateStr;
	
	/**文章ID**/
	private String articleId;
	
	/**评论ID**/
	private String commentId;

	/**内容**/
	private String  content;

    /**
     * 用户信息
     */
    private UserInfoResponseParam member;

    /**
     * 封面图
     */
	private String imgUrl;

	/**
	 * The videoImg field is declared below these accessors, but field order does not affect access
	 * in Java; the getter and setter work on it like any other field.
	 */
	public String getVideoImg() {
		return videoImg;
	}

	public void setVideoImg(String videoImg) {
		this.videoImg = videoImg;
	}

	/**
     * 视频图片
     */
	private String videoImg;
	
	public String getRecordId() {
		return recordId;
	}

	public String getTitle() {
		return title;
	}

	public String getIsread() {
		return isread;
	}

	public String getContent() {
		return content;
	}

	public String getCreateDateStr() {
		return createDateStr;
	}

	public String getArticleId() {
		return articleId;
	}
	
	

	public String getCommentId() {
		return commentId;
	}

	/**
	 * Returns the nested profile object itself, so changes made through it show up in this entry.
	 */
	public UserInfoResponseParam getMember() {
        return member;
    }

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDateStr(String createDateStr) {
		this.createDateStr = createDateStr;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public void setMember(UserInfoResponseParam member) {
        this.member = member;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
