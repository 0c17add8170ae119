/*
 * Carries one submission for a list response: its id, title, author as an
 * ArticlesMemberResponseVO, images, type, formatted content, selection state, counters, publish
 * time, the viewer's like and favourite flags, labels and @-mentions. It holds no logic: each
 * getter returns the field exactly as last set. Both lists are kept as the same reference the
 * caller passed in, so editing a returned list changes this object too.
 */
package com.evlavik.model.response.articles;

import java.io.Serializable;
import java.util.List;

/**
 * 投稿列表
 */
public class ArticlesResponseVO implements Serializable {
    /**
     * Allowed values of isSelected, matching its field comment. isSelected is a String, so compare
     * with equals against these constants, not with ==.
     */
    public static final String ISSELECTED_YES = "1";
    public static final String ISSELECTED_NO = "0";
    public static final String ISSELECTED_APPLING = "2";
	/**
	 * Fixed serialization id. Keep it unchanged when fields are added, or instances serialized
	 * earlier will fail to deserialize.
	 */
	private static final long serialVersionUID = -1583252480087863396L;
    private String recordId;//投稿id
    private String title;//投稿标题
    /**
     * Author details. This stays null until setMember is called.
     */
    private ArticlesMemberResponseVO member;
    private String imgurl;//文章宣传图
    private String videoImg;//视频首图
    private String type;//投稿类型
    /**
     * Text form of type. Nothing here derives it from type, so the caller must set both fields.
     */
    private String typeStr;//投稿类型
    private String info;//文章内容 带格式
    private String isSelected;//是否精选0=非精选 1=精选 2=申请中
    /**
     * The counters are primitive ints, so an unset counter reads 0 rather than null.
     */
    private int lookNum;//浏览量
    private int zanNum;//点赞量
    private int commentNum;//评论量
    private String createdateStr;//发布时间
    /**
     * Viewer-specific flags stored as strings. When unset they are null, not a "no" value.
     */
    private String isZan;//是否点赞
    private String isCollected;//是否收藏
    /**
     * Both lists default to null rather than empty, so check them before iterating.
     */
    private List<String> labelList;//标签列表
    private List<ArticleAtResponseParam> atList;//at列表


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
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

    public String getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(String isCollected) {
        this.isCollected = isCollected;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public ArticlesMemberResponseVO getMember() {
        return member;
    }

    public void setMember(ArticlesMemberResponseVO member) {
        this.member = member;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<ArticleAtResponseParam> getAtList() {
        return atList;
    }

    public void setAtList(List<ArticleAtResponseParam> atList) {
        this.atList = atList;
    }
}
