/*
 * Holds one SMS record: target phone, captcha, message content, a status code and a type code,
 * plus an id and a creation date. String constants give the type and status codes and two message
 * templates. The templates contain ${param} and ${param1} placeholders, and this class does no
 * substitution itself. The six-argument constructor generates id and createdate, the
 * eight-argument one takes them from the caller, and the no-argument one leaves every field null.
 * No constructor sets selfid, so it stays null until setSelfid is called.
 */
package com.evlavik.model.db;

import com.evlavik.common.DateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class SmsrecordModel implements Serializable{

	private static final long serialVersionUID = 1L;
	/**短信通知模板**/
	public static final String	CONTENT_2	=	"您好，${param}，恭喜您的账号${param1}已经通过示例设计网站注册审核，敬请开启您的江湖之旅吧~";
	public static final String	CONTENT_3	=	"您好，${param}，温馨提示您的账号${param1}没有通过示例设计网站注册审核，请尽快联系客服小安处理：000-00000000。";
	/**发送类型：0-注册：1-分享**/
	public static final String	TYPE_REG	=	"0";
	public static final String	TYPE_SHARE	=	"1";
	public static final String	TYPE_PUSH	=	"2";
	public static final String	TYPE_REQUIRE	= "6";
	/**状态：0-有效：1-无效**/
	public static final String	STATUS_VALID	=	"0";
	public static final String	STATUS_INVALID	=	"1";
	public static final String	TYPE_STORE_SEND	=	"3";
	public static final String	TYPE_ZBOM_PUSH	=	"4";
	
	public static final String	TYPE_ZBOM_FREEDESIGN		=	"5";
	
	private	String		selfid;

	private 	String		id;
	private		Date		createdate;
	private		String		phone;
	private		String		captcha;
	private		String		identitystatus;
	private		String		content;
	private		String		status;
	private		String		type;

	/**
	 * Takes id and createdate from the caller instead of generating them; nothing is checked, so
	 * null arguments are stored as null.
	 */
	public SmsrecordModel(String id, Date createdate, String phone, String captcha, String identitystatus,
			String content, String status,String type) {
		this.id = id;
		this.createdate = createdate;
		this.phone = phone;
		this.captcha = captcha;
		this.identitystatus = identitystatus;
		this.content = content;
		this.status = status;
		this.type = type;
		
	}
	/**
	 * Gets a fresh random UUID string for id and stamps createdate with DateUtil.getCurrentDate(),
	 * so two calls with equal arguments still give different ids.
	 */
	public SmsrecordModel(String phone, String captcha, String identitystatus, String content, String status,String type){
		super();
		this.id = UUID.randomUUID().toString();
		this.createdate = DateUtil.getCurrentDate();
		this.phone = phone;
		this.captcha = captcha;
		this.identitystatus = identitystatus;
		this.content = content;
		this.status = status;
		this.type = type;
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getCreatedate() {
		return createdate;
	}

	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public String getIdentitystatus() {
		return identitystatus;
	}

	public void setIdentitystatus(String identitystatus) {
		this.identitystatus = identitystatus;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	public SmsrecordModel() {
		super();
	}
	public String getSelfid() {
		return selfid;
	}
	public void setSelfid(String selfid) {
		this.selfid = selfid;
	}

	
}
