/*
 * Describes one comment: its id and text, its like count and flags, the posting member as an
 * ArticlesMemberResponseVO, and its replies as ArticlesCommentResponseVO items with a separate
 * replyNum. Every flag is a String rather than a boolean.
 */
package com.evlavik.model.response.articles;

import java.io.Serializable;
import java.util.List;

public class ArticlesCommentInfoResponseParam implements Serializable{

	private static final long serialVersionUID = -1583252480087863396L;
	private String recordId;//评论Id
	private String content;//留言内容 
	/**
	 * Boxed Integer, so it is null when unset, and unboxing a null into an int throws a
	 * NullPointerException.
	 */
	private Integer zanNum;//点赞数
	/**
	 * Compare with "1".equals(isAdopted) rather than ==, since the flag is a String.
	 */
	private String isAdopted;//1为采纳，0为未采纳
	private String createdateStr;//评论时间
	private ArticlesMemberResponseVO member;//留言会员
	private String isZan;//点赞标识
	/**
	 * Set independently of replyList, so nothing keeps it equal to replyList.size().
	 */
	private Integer replyNum;//评论回复数
	private List<ArticlesCommentResponseVO> replyList;
	private String  isGuanzhu;//是否关注留言者 0:否 1：是
	
	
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
	public String getIsGuanzhu() {
		return isGuanzhu;
	}
	public void setIsGuanzhu(String isGuanzhu) {
		this.isGuanzhu = isGuanzhu;
	}
	
	 
}
