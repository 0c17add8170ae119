/*
 * One notice in a list response, with the same fields and codes as the single-notice detail bean:
 * ids, title, read flag, type, time string, content, member side and requirement data. The list
 * and detail beans are separate classes, so adding a field to one does not add it to the other.
 */
package com.evlavik.model.response.notices;

import java.io.Serializable;

public class NoticesListResponseParam implements  Serializable{

	
	private static final long serialVersionUID = -1583252480087863396L;

	/**记录ID**/
	private  String  recordId;
	
	/**消息标题**/
	private String  title;

	/**是否已读（0:未读  1:已读）**/
	private String isread;

	/**0 文章被分享 1 订单待报价 2 技师回复问题**/
	private String  type;
	
	/**消息生成时间**/
	private String createDateStr;

	/**内容**/
	private String  content;

	/**0 发单方 1 接单方**/
	private String  memberType;

    /** 0、表示未指定设计师    1、表示已指定设计师  2、表示设计师未报价 **/
	private String  requireStatus;

    /** 需求记录id **/
	private String  requireId;

	/**
	 * Same memberType values that NoticesInfoResponseParam declares; the two pairs are separate
	 * constants and must be kept equal by hand.
	 */
	public static final String MEMEBR_TYPE_FANDAN = "0";//发单方
	public static final String MEMEBR_TYPE_JIEDAN = "1";//接单方

	
	public String getRecordId() {
		return recordId;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * An unset read flag comes back as null, which matches neither documented value.
	 */
	public String getIsread() {
		return isread;
	}

	public String getType() {
		return type;
	}

	public String getCreateDateStr() {
		return createDateStr;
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

	public void setType(String type) {
		this.type = type;
	}

	public void setCreateDateStr(String createDateStr) {
		this.createDateStr = createDateStr;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getRequireId() {
        return requireId;
    }

    public void setRequireId(String requireId) {
        this.requireId = requireId;
    }

    public String getRequireStatus() {
        return requireStatus;
    }

    public void setRequireStatus(String requireStatus) {
        this.requireStatus = requireStatus;
    }
}
