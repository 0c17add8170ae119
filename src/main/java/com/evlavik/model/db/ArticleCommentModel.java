/*
 * Serializable bean carrying one row of article feedback. The type field tells a comment from a
 * like, and objtype tells a top-level comment from a reply. It also holds display-only fields such
 * as the author's member record, counts, reply thread, @-mention list and point figures. It has no
 * logic: callers fill it through setters, and the static string constants near the end are the
 * codes those string flags are compared against. Because replyList holds instances of this same
 * class, a comment can carry its replies as a nested tree.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 作品评论表
 * 
 */
public class ArticleCommentModel implements Serializable{

	/**
	 * Fixed at 1, so adding a field does not by itself make earlier serialized instances
	 * unreadable; change it only when a field change breaks the old form.
	 */
	private static final long serialVersionUID = 1L;
	

	private String id;
	
	// 创建人
	private String creator;
	
	// 创建日期
	private Date createdate;
	
	// 修改人
	private String editor;
	
	// 修改日期
	private Date editdate;
	
	// 是否已删除 0：未删除 1：已删除
	private String isdeleted;
	
	// 作品id
	private String articleid;
	
	// 评论类型（0:评论：1:点赞）
	private String type;
	
	/**
	 * Set independently of memberid and member; nothing in this class keeps the three consistent,
	 * so a caller that changes the author must update each one.
	 */
	private String realname;
	
	// 评论人ID
	private String memberid;
	
	// 当前状态（0：已屏蔽 1：正常）
	private String status;
	
	// 是否置顶(0否1是)
	private String istop;
	// 是否点赞(0否1是)
	private String isZan;
	//是否采纳(0否1是)
	private String isadopted;
	
	//评论内容
	private String content;
	
	//来源（0：评论；1：评论回复）
	private String objtype;
	
	//评论id
	private String commentid;
	
	//回复评论id
	private String replayid;
	
	
	//回复评论人ID
	private String replymemberid;
	
	private String replymembername;
	
	/**
	 * Primitive like flag, separate from the String isZan above. getIszan returns this int, which
	 * is 0 until set, while getIsZan returns the string, so setting one leaves the other
	 * untouched.
	 */
	private int iszan;
	
	//扩展信息（所在行数,只有在查询时会用到，返回客户端无需展示）
	private Integer rowno;
	
	/**
	 * Full record of the author; serializing this object also serializes it, so MemberModel has to
	 * be serializable for that to succeed.
	 */
	private MemberModel member;
	
	/**
	 * Boxed counts stay null until a query sets them, so unboxing into an int without a null check
	 * throws NullPointerException.
	 */
	private Integer replyNum;
	
	private Integer zanNum;
	
	private String memberImgurl;
	
	private String cityName;
	
	private String smemberid;
	
	//楼主id
	private String louzhuid;
	
	
	
	/**
	 * Replies as instances of this same class, so threads nest and each reply may carry its own
	 * replyList; left null until set.
	 */
	private List<ArticleCommentModel> replyList;
	
	/**
	 * Primitive, so it reads 0 when never set, unlike the String flags such as isGuanzhu, which
	 * read null.
	 */
	private int isLouzhuzan;
	
	private String isGuanzhu;
	
	/**
	 * 创建时间（字符串型  服务端不需要）
	 */
	private String createdatestr;
	
	/**
	 * Point and floor figures use boxed types and stay null until set; nothing in this class
	 * derives them from other fields.
	 */
	private Double integral;//积分
	private String articletitle;
	private String articletype;
	
	private Integer floorNum;// 楼层数
	private Double addintegral; 
	private Double addDev;
	/**
	 * 自定义字段
	 */
	private String selfid;
	
	
	
	
	

	public String getCreatedatestr() {
		return createdatestr;
	}

	

	public Double getIntegral() {
		return integral;
	}



	public String getArticletitle() {
		return articletitle;
	}



	public String getArticletype() {
		return articletype;
	}



	public Integer getFloorNum() {
		return floorNum;
	}



	public Double getAddintegral() {
		return addintegral;
	}



	public Double getAddDev() {
		return addDev;
	}



	public void setCreatedatestr(String createdatestr) {
		this.createdatestr = createdatestr;
	}



	public void setIntegral(Double integral) {
		this.integral = integral;
	}



	public void setArticletitle(String articletitle) {
		this.articletitle = articletitle;
	}



	public void setArticletype(String articletype) {
		this.articletype = articletype;
	}



	public void setFloorNum(Integer floorNum) {
		this.floorNum = floorNum;
	}



	public void setAddintegral(Double addintegral) {
		this.addintegral = addintegral;
	}



	public void setAddDev(Double addDev) {
		this.addDev = addDev;
	}



	public String getRealname() {
		return realname;
	}



	public String getSmemberid() {
		return smemberid;
	}



	public int getIszan() {
		return iszan;
	}



	public MemberModel getMember() {
		return member;
	}



	public List<ArticleCommentModel> getReplyList() {
		return replyList;
	}



	public String getLouzhuid() {
		return louzhuid;
	}



	public int getIsLouzhuzan() {
		return isLouzhuzan;
	}



	public Integer getRowno() {
		return rowno;
	}



	public void setSmemberid(String smemberid) {
		this.smemberid = smemberid;
	}



	public void setIszan(int iszan) {
		this.iszan = iszan;
	}



	public void setMember(MemberModel member) {
		this.member = member;
	}



	public void setReplyList(List<ArticleCommentModel> replyList) {
		this.replyList = replyList;
	}



	public void setLouzhuid(String louzhuid) {
		this.louzhuid = louzhuid;
	}



	public void setIsLouzhuzan(int isLouzhuzan) {
		this.isLouzhuzan = isLouzhuzan;
	}



	public void setRowno(Integer rowno) {
		this.rowno = rowno;
	}



	/**
	 * Leaves every reference field null and every int field 0; all values arrive through setters.
	 */
	public ArticleCommentModel() {
		
	}
	

	public String getId() {
		return id;
	}



	public void setRealname(String realname) {
		this.realname = realname;
	}



	public String getMemberImgurl() {
		return memberImgurl;
	}



	public void setMemberImgurl(String memberImgurl) {
		this.memberImgurl = memberImgurl;
	}



	public String getCityName() {
		return cityName;
	}



	public void setCityName(String cityName) {
		this.cityName = cityName;
	}



	public String getReplymembername() {
		return replymembername;
	}



	public void setReplymembername(String replymembername) {
		this.replymembername = replymembername;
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



	public Integer getZanNum() {
		return zanNum;
	}



	public void setZanNum(Integer zanNum) {
		this.zanNum = zanNum;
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

	public String getArticleid() {
		return articleid;
	}

	public void setArticleid(String articleid) {
		this.articleid = articleid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMemberid() {
		return memberid;
	}



	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}



	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIstop() {
		return istop;
	}

	public void setIstop(String istop) {
		this.istop = istop;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIsadopted() {
		return isadopted;
	}

	public void setIsadopted(String isadopted) {
		this.isadopted = isadopted;
	}

	public String getObjtype() {
		return objtype;
	}

	public void setObjtype(String objtype) {
		this.objtype = objtype;
	}

	public String getCommentid() {
		return commentid;
	}

	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}

	public String getReplayid() {
		return replayid;
	}

	public void setReplayid(String replayid) {
		this.replayid = replayid;
	}

	public String getReplymemberid() {
		return replymemberid;
	}

	public void setReplymemberid(String replymemberid) {
		this.replymemberid = replymemberid;
	}

	public String getSelfid() {
		return selfid;
	}

	public void setSelfid(String selfid) {
		this.selfid = selfid;
	}
	/**
	 * Values for type. Compare with equals, since the field is a String and may be null, for
	 * example TYPE_ZAN.equals(type).
	 */
	public static final String  TYPE_COMMENT = "0";//评论
	public static final String  TYPE_ZAN = "1";//点赞
	
	/**
	 * Values for objtype, matched the same way as the type codes.
	 */
	public static final String  OBJ_TYPE_COMMENT = "0";//评论
	public static final String  OBJ_TYPE_REPLY = "1";//评论回复
	
	
	/**
	 * ADOPTED_YES and IS_ADOPT_YES hold the same value "1", so either matches isadopted;
	 * IS_TOP_YES and IS_TOP_NO pair with istop.
	 */
	public static final String  ADOPTED_YES = "1";//是
	public static final String  STATUS_YES = "0";
	public static final String  STATUS_NO = "1";
	public static final String  IS_TOP_YES = "1";//是
	public static final String  IS_TOP_NO = "0";//否
	public static final String  IS_ZAN_NO = "0";//否
	
	public static final String  IS_ADOPT_YES = "1";//是
	public static final String  IS_ADOPT_NO = "0";//否


	/**
	 * sysmemberid is a third member id next to memberid and smemberid; it has its own getter and
	 * setter and is not copied from either.
	 */
	public String getSysmemberid() {
		return sysmemberid;
	}


	public void setSysmemberid(String sysmemberid) {
		this.sysmemberid = sysmemberid;
	}

	//现创建评论人ID
	private String sysmemberid;





	public String getIsGuanzhu() {
		return isGuanzhu;
	}

	public void setIsGuanzhu(String isGuanzhu) {
		this.isGuanzhu = isGuanzhu;
	}
	
	
	/**
	 * Mentions attached to the comment; like replyList it is null until set and is serialized with
	 * the object.
	 */
	private List<ArticleAtModel> atList;


	public List<ArticleAtModel> getAtList() {
		return atList;
	}

	public void setAtList(List<ArticleAtModel> atList) {
		this.atList = atList;
	}
	
	

}
