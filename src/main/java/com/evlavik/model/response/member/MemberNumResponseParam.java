/*
 * Bundles in one reply the counters a member summary needs: cart items, several kinds of notices,
 * friend requests, orders waiting for shipping or comment, and coupons. Every counter is a plain
 * int that starts at 0 and is stored as given, so a field the caller never sets reads the same as
 * a real zero. No counter is derived from another; for example, newNoticeNum is not the sum of the
 * zan, comment, at and sys counts unless the caller sets it that way.
 */
package com.evlavik.model.response.member;

import java.io.Serializable;

public class MemberNumResponseParam implements Serializable {

	
	private static final long serialVersionUID = -6070509963794231490L;
	private int shopcartNum;//购物车商品数量
    private int newNoticeNum;//新通知条数
    private int zanNoticeNum;//赞通知条数
    private int commentNoticeNum;//评论通知条数
    private int atNoticeNum;//@通知条数
    private int sysNoticeNum;//系统通知条数
    /**
     * This class gives it no fixed meaning; like the other counters it is an int that defaults to
     * 0.
     */
    private int requireNum;
    private int applyFriendNum;//申请好友的通知条数
    private int waitSendOrderNum;//待发货订单数量
    private int waitCommentOrderNum;//待评价订单数
    /**
     * Set on its own, not from any coupon list, so it need not match the totalCount of a
     * CouponListResponseObject.
     */
    private int couponsNum;//优惠券数

	public int getCouponsNum() {
		return couponsNum;
	}

	public void setCouponsNum(int couponsNum) {
		this.couponsNum = couponsNum;
	}

	public int getShopcartNum() {
		return shopcartNum;
	}
	public int getNewNoticeNum() {
		return newNoticeNum;
	}
	public int getZanNoticeNum() {
		return zanNoticeNum;
	}
	public int getCommentNoticeNum() {
		return commentNoticeNum;
	}
	public int getAtNoticeNum() {
		return atNoticeNum;
	}
	public int getSysNoticeNum() {
		return sysNoticeNum;
	}
	
	public int getWaitSendOrderNum() {
		return waitSendOrderNum;
	}
	public int getWaitCommentOrderNum() {
		return waitCommentOrderNum;
	}
	public void setShopcartNum(int shopcartNum) {
		this.shopcartNum = shopcartNum;
	}
	public void setNewNoticeNum(int newNoticeNum) {
		this.newNoticeNum = newNoticeNum;
	}
	public void setZanNoticeNum(int zanNoticeNum) {
		this.zanNoticeNum = zanNoticeNum;
	}
	public void setCommentNoticeNum(int commentNoticeNum) {
		this.commentNoticeNum = commentNoticeNum;
	}
	public void setAtNoticeNum(int atNoticeNum) {
		this.atNoticeNum = atNoticeNum;
	}
	public void setSysNoticeNum(int sysNoticeNum) {
		this.sysNoticeNum = sysNoticeNum;
	}
	
	public void setWaitSendOrderNum(int waitSendOrderNum) {
		this.waitSendOrderNum = waitSendOrderNum;
	}
	public void setWaitCommentOrderNum(int waitCommentOrderNum) {
		this.waitCommentOrderNum = waitCommentOrderNum;
	}
	public int getRequireNum() {
		return requireNum;
	}
	public void setRequireNum(int requireNum) {
		this.requireNum = requireNum;
	}
	public int getApplyFriendNum() {
		return applyFriendNum;
	}
	public void setApplyFriendNum(int applyFriendNum) {
		this.applyFriendNum = applyFriendNum;
	}
	
	
	
}
