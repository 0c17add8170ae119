/*
 * A serializable holder of one member's running activity counts, such as logins, posts, replies,
 * courses, fans, orders, activities and cases, alongside the usual id, creator, editor, date and
 * deletion fields. It has no logic of its own: each value is set and read through a plain getter
 * and setter pair, and nothing relates one count to another. All counts are boxed Integer, so an
 * unset count is null rather than zero.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

//会员历史统计
public class MemberHonorNumModel implements Serializable{
    /**
     * Fixed at 1, so serialized forms stay compatible only while the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**编号*/
    private	 String id ;
    /**创建人*/
    private String creator ;
    /**创建时间*/
    private Date createdate ;
    /**修改人*/
    private String editor ;
    /**修改时间*/
    private Date editdate ;
    /**删除标志*/
    private String isdeleted ;
    /**用户id**/
    private String memberid ;
    /**备注**/
    private String info ;
    /**登录次数**/
    private Integer loginnum ;
    /**发帖数**/
    private Integer articlenum ;
    /**回帖数**/
    private Integer commentnum ;
    /**课程学习数**/
    private Integer coursenum ;
    /**粉丝数**/
    private Integer fansnum ;
    /**出单数**/
    private Integer orderfigthnum;
    /**接单数**/
    private Integer orderinnum;
    /**活动次数**/
    private Integer activenum ;
    /**关联id**/
    private String selfid ;
    /**个人案例**/
    private Integer casenum ;
    /**个人接单数**/
    private Integer ordernum ;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public Date getEditdate() {
        return editdate;
    }

    public void setEditdate(Date editdate) {
        this.editdate = editdate;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the boxed value as stored; a count never set is null, and unboxing it into an int,
     * for example to add one, throws NullPointerException, so callers must treat null as zero
     * themselves.
     */
    public Integer getLoginnum() {
        return loginnum;
    }

    /**
     * Accepts null and any Integer, negative values included, without checks.
     */
    public void setLoginnum(Integer loginnum) {
        this.loginnum = loginnum;
    }

    public Integer getArticlenum() {
        return articlenum;
    }

    public void setArticlenum(Integer articlenum) {
        this.articlenum = articlenum;
    }

    public Integer getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(Integer commentnum) {
        this.commentnum = commentnum;
    }

    public Integer getCoursenum() {
        return coursenum;
    }

    public void setCoursenum(Integer coursenum) {
        this.coursenum = coursenum;
    }

    public Integer getFansnum() {
        return fansnum;
    }

    public void setFansnum(Integer fansnum) {
        this.fansnum = fansnum;
    }

    /**
     * The orderfigthnum, orderinnum and ordernum fields are separate counters; setting one does
     * not update the others.
     */
    public Integer getOrderfigthnum() {
        return orderfigthnum;
    }

    public void setOrderfigthnum(Integer orderfigthnum) {
        this.orderfigthnum = orderfigthnum;
    }

    public Integer getActivenum() {
        return activenum;
    }

    public void setActivenum(Integer activenum) {
        this.activenum = activenum;
    }

    public Integer getOrderinnum() {
        return orderinnum;
    }

    public void setOrderinnum(Integer orderinnum) {
        this.orderinnum = orderinnum;
    }

    public Integer getCasenum() {
        return casenum;
    }

    public void setCasenum(Integer casenum) {
        this.casenum = casenum;
    }

    public Integer getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(Integer ordernum) {
        this.ordernum = ordernum;
    }

    public String getSelfid() {
        return selfid;
    }

    public void setSelfid(String selfid) {
        this.selfid = selfid;
    }
}
