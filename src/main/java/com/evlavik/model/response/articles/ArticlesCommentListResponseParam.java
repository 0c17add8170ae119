/*
 * One entry of a comment list: id, text, image and video cover strings, like count and flags, the
 * posting member, reply items with their count, and a list of ArticleAtResponseParam entries. It
 * is close in shape to ArticlesCommentInfoResponseParam, but it adds imgurl, videoImg and atList
 * and has no isGuanzhu.
 */
package com.evlavik.model.response.articles;

import java.io.Serializable;
import java.util.List;

public class ArticlesCommentListResponseParam implements Serializable{

	private static final long serialVersionUID = -1583252480087863396L;
	private String recordId;//评论Id
	private String content;//留言内容 
	private String imgurl;

	/**
	 * Integer rather than int, so a missing count stays null instead of 0 and must be checked
	 * before unboxing.
	 */
	private Integer zanNum;//点赞数
	private String isAdopted;//1为采纳，0为未采纳
	private String createdateStr;//评论时间
	private String isZan;//点赞标识
	/**
	 * Kept apart from replyList and never recomputed from that list's size.
	 */
	private Integer replyNum;//评论回复数
	/**
	 * Null until setReplyList runs, and iterating it without a null check throws.
	 */
	private List<ArticlesCommentResponseVO> replyList;
	
	private ArticlesMemberResponseVO member;//留言会员
	private String  videoImg;
	/**
	 * Holds ArticleAtResponseParam items; like the other lists, setAtList stores the reference it
	 * is given.
	 */
	private List<ArticleAtResponseParam> atList;
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public Integer getZanNum() {
		return zanNum;
	}
	public void setZanNum(Integer zanNum) {
		this.zanNum = zanNum;
	}
	public String getIsAdopted() {
		return isAdopted;
	}
	public void setIsAdopted(String isAdopted) {
		this.isAdopted = isAdopted;
	}
	public String getCreatedateStr() {
		return createdateStr;
	}
	public void setCreatedateStr(String createdateStr) {
		this.createdateStr = createdateStr;
	}
	public String getIsZan() {
		return isZan;
	}
	public void setIsZan(String isZan) {
		this.isZan = isZan;
	}
	public Integer getReplyNum() {
		return replyNum;
	}
	public void setReplyNum(Integer replyNum) {
		this.replyNum = replyNum;
	}
	public List<ArticlesCommentResponseVO> getReplyList() {
		return replyList;
	}
	public void setReplyList(List<ArticlesCommentResponseVO> replyList) {
		this.replyList = replyList;
	}
	public ArticlesMemberResponseVO getMember() {
		return member;
	}
	public void setMember(ArticlesMemberResponseVO member) {
		this.member = member;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public String getVideoImg() {
		return videoImg;
	}
	public void setVideoImg(String videoImg) {
		this.videoImg = videoImg;
	}
	public List<ArticleAtResponseParam> getAtList() {
		return atList;
	}
	public void setAtList(List<ArticleAtResponseParam> atList) {
		this.atList = atList;
	}
	
}
