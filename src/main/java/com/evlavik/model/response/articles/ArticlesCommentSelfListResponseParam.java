/*
 * Flat record of one comment together with the article it belongs to. The member fields describe
 * the commenter, replyMemberId and replyMemberName describe the member replied to, and articleId,
 * articleTitle, imgurl and videoImg describe the article. Unlike the other comment params, it
 * keeps member details as separate strings rather than an ArticlesMemberResponseVO, and it uses a
 * primitive int for zanNum.
 */
package com.evlavik.model.response.articles;

import com.evlavik.model.response.courseComment.HonorResponseParam;

import java.io.Serializable;
import java.util.List;

public class ArticlesCommentSelfListResponseParam implements Serializable{

	private static final long serialVersionUID = -1583252480087863396L;
	private String recordId;//评论Id
	/**
	 * Nothing here ties memberId to memberName, memberImg or memberCity; each is set on its own.
	 */
	private String memberId;
	private String memberName;
	private String memberImg;
	private String memberCity;
	private String createdateStr;//评论时间
	/**
	 * Read together with replyMemberId as a pair, since no code here keeps the two consistent;
	 * both are null unless set.
	 */
	private String replyMemberName;
	private String replyMemberId;
	private String content;//评论内容
	private String isZan;//点赞标识
	/**
	 * Primitive int, so an unset count reads 0 rather than null, unlike the Integer zanNum in the
	 * other comment params.
	 */
	private int zanNum;//点赞数
	private String articleId;//文章ID
	private String articleTitle;//文章标题
	private String imgurl;//文章封面
	private String videoImg;//视频封面
	/**
	 * Holds HonorResponseParam items and stays null until setHonorList is called.
	 */
	private List<HonorResponseParam> honorList;
	
	/**
	 * The getters are grouped first and the setters follow, with the imgurl and videoImg accessors
	 * placed among the setters.
	 */
	public String getRecordId() {
		return recordId;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberName() {
		return memberName;
	}
	public String getMemberImg() {
		return memberImg;
	}
	public String getMemberCity() {
		return memberCity;
	}
	public String getCreatedateStr() {
		return createdateStr;
	}
	public String getReplyMemberName() {
		return replyMemberName;
	}
	public String getReplyMemberId() {
		return replyMemberId;
	}
	public String getContent() {
		return content;
	}
	public String getIsZan() {
		return isZan;
	}
	public int getZanNum() {
		return zanNum;
	}
	public String getArticleId() {
		return articleId;
	}
	public String getArticleTitle() {
		return articleTitle;
	}
	public List<HonorResponseParam> getHonorList() {
		return honorList;
	}
	
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setMemberImg(String memberImg) {
		this.memberImg = memberImg;
	}
	public void setMemberCity(String memberCity) {
		this.memberCity = memberCity;
	}
	public void setCreatedateStr(String createdateStr) {
		this.createdateStr = createdateStr;
	}
	public void setReplyMemberName(String replyMemberName) {
		this.replyMemberName = replyMemberName;
	}
	public void setReplyMemberId(String replyMemberId) {
		this.replyMemberId = replyMemberId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setIsZan(String isZan) {
		this.isZan = isZan;
	}
	public void setZanNum(int zanNum) {
		this.zanNum = zanNum;
	}
	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}
	public void setHonorList(List<HonorResponseParam> honorList) {
		this.honorList = honorList;
	}
	public String getVideoImg() {
		return videoImg;
	}
	public void setVideoImg(String videoImg) {
		this.videoImg = videoImg;
	}
}
