/*
 * Serializable bean for one course row: title, cover, view count, points, length, category,
 * status, teacher link, course file and exam paper fields, plus audit and soft-delete columns. On
 * top of the stored columns, it carries figures set by queries for display. These include the
 * teacher list, study and collection counts, score, flattened teacher details and the first and
 * latest catalog positions. The class only stores and returns values; the single constant
 * STATUS_YES is the code for the shown state.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 课程表
 * 
 */
public class CoursesModel implements Serializable {

	/**
	 * Fixed serial version so added fields stay compatible with older serialized copies.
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
	
	// 用户ID
	private String memberid;
	
	// 名称
	private String title;
	
	// 封面URL
	private String imgurl;
	
	// 浏览量
	private Integer looknum;
	
	// 积分
	private Double integral;
	
	// 课程时长
	private Integer minutes;
	
	// 介绍
	private String info;
	
	// 从属目录
	private String cateid;
	
	// 状态|1:待审核 ；2： 展示；0： 隐藏
	private String status;
	
	// 标签简介
	private String labelinfo;
	
	// 是否推荐(Y/N)
	private String isrec;
	
	// 所属讲师id
	private String teacherid;
	
	// 课程文件路径（课程目录）
	private String fileurl;
	
	// 考题名称（试卷名称）
	private String examtitle;
	
	// 文件库关联ID（试卷文件）
	private String filedocid;
	
	/**
	 * 自定义字段
	 */
	private String selfid;
	/**
	 * Teachers loaded for display; null until set and serialized with the course, so TeachersModel
	 * must be serializable for that to succeed.
	 */
	private List<TeachersModel> teacherList;
	

	/**
	 * The per-query figures below are primitives, so each reads 0 when the query did not set it; a
	 * caller cannot tell a real 0 from a value never loaded.
	 */
	private double studyRate;
	
	private int studentNum;//认证人数
	
	private int catalognum;//目录数量
	
	private int studynum;//学习人数
	
	private double totalintegral;//累计积分
	
	/**
	 * int flag, unlike the String flags above; 0 when unset.
	 */
	private int iscollect;
	
	private double score;
	
	private Date collectdate;
	
	/**
	 * A member id separate from memberid; setting one leaves the other unchanged.
	 */
	private String smemberid;
	
	
	//讲师信息
	private String teacherName;
	/**
	 * Teacher name, department, image and industry are flat copies kept beside teacherid and
	 * teacherList. Nothing in this class syncs them, so a caller changing one must update the
	 * others.
	 */
	private String teacherDepart;
	private String teacherImg;
	private String teacherIndustry;
	
 //课程目录
	private String  firstCataLogId; //最开始的学习路径 已经完成／未完成
	/**
	 * Catalog ids kept as plain strings, set independently of each other and of lastStudyTime.
	 */
	private String  latestCatalogId;//最近一次学习路径 已经完成／未完成
	private Date lastStudyTime;
	
	
	

	public Date getCollectdate() {
		return collectdate;
	}

	public void setCollectdate(Date collectdate) {
		this.collectdate = collectdate;
	}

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	/**
	 * Boxed, so null when unset; incrementing it needs a null check to avoid an unboxing
	 * NullPointerException.
	 */
	public Integer getLooknum() {
		return looknum;
	}

	public void setLooknum(Integer looknum) {
		this.looknum = looknum;
	}

	public Double getIntegral() {
		return integral;
	}

	public void setIntegral(Double integral) {
		this.integral = integral;
	}

	/**
	 * Integer here, while CourseStudyModel keeps minutes as a Double, so copying one into the
	 * other needs an explicit conversion.
	 */
	public Integer getMinutes() {
		return minutes;
	}

	public void setMinutes(Integer minutes) {
		this.minutes = minutes;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getCateid() {
		return cateid;
	}

	public void setCateid(String cateid) {
		this.cateid = cateid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLabelinfo() {
		return labelinfo;
	}

	public void setLabelinfo(String labelinfo) {
		this.labelinfo = labelinfo;
	}

	/**
	 * Holds "Y" or "N" rather than the digit codes of status and isdeleted, so comparisons must
	 * use those letters.
	 */
	public String getIsrec() {
		return isrec;
	}

	public void setIsrec(String isrec) {
		this.isrec = isrec;
	}

	public String getTeacherid() {
		return teacherid;
	}

	public void setTeacherid(String teacherid) {
		this.teacherid = teacherid;
	}

	public String getFileurl() {
		return fileurl;
	}

	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}

	public String getExamtitle() {
		return examtitle;
	}

	public void setExamtitle(String examtitle) {
		this.examtitle = examtitle;
	}

	public String getFiledocid() {
		return filedocid;
	}

	public void setFiledocid(String filedocid) {
		this.filedocid = filedocid;
	}

	public String getSelfid() {
		return selfid;
	}

	public void setSelfid(String selfid) {
		this.selfid = selfid;
	}

	public List<TeachersModel> getTeacherList() {
		return teacherList;
	}

	public void setTeacherList(List<TeachersModel> teacherList) {
		this.teacherList = teacherList;
	}
	/**
	 * Matches the status code for a displayed course; courses waiting for review or hidden carry
	 * other codes, so STATUS_YES.equals(status) selects only shown ones.
	 */
	public static final String  STATUS_YES = "2";

	public double getStudyRate() {
		return studyRate;
	}

	public void setStudyRate(double studyRate) {
		this.studyRate = studyRate;
	}

	public int getStudentNum() {
		return studentNum;
	}

	public void setStudentNum(int studentNum) {
		this.studentNum = studentNum;
	}

	public int getCatalognum() {
		return catalognum;
	}

	public void setCatalognum(int catalognum) {
		this.catalognum = catalognum;
	}

	public int getStudynum() {
		return studynum;
	}

	public void setStudynum(int studynum) {
		this.studynum = studynum;
	}

	public double getTotalintegral() {
		return totalintegral;
	}

	public void setTotalintegral(double totalintegral) {
		this.totalintegral = totalintegral;
	}

	public int getIscollect() {
		return iscollect;
	}

	public void setIscollect(int iscollect) {
		this.iscollect = iscollect;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public String getSmemberid() {
		return smemberid;
	}

	public void setSmemberid(String smemberid) {
		this.smemberid = smemberid;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getTeacherDepart() {
		return teacherDepart;
	}

	public void setTeacherDepart(String teacherDepart) {
		this.teacherDepart = teacherDepart;
	}

	public String getTeacherImg() {
		return teacherImg;
	}

	public void setTeacherImg(String teacherImg) {
		this.teacherImg = teacherImg;
	}

	public String getTeacherIndustry() {
		return teacherIndustry;
	}

	public void setTeacherIndustry(String teacherIndustry) {
		this.teacherIndustry = teacherIndustry;
	}

	public String getLatestCatalogId() {
		return latestCatalogId;
	}

	public void setLatestCatalogId(String latestCatalogId) {
		this.latestCatalogId = latestCatalogId;
	}

	public Date getLastStudyTime() {
		return lastStudyTime;
	}

	public void setLastStudyTime(Date lastStudyTime) {
		this.lastStudyTime = lastStudyTime;
	}

	public String getFirstCataLogId() {
		return firstCataLogId;
	}

	public void setFirstCataLogId(String firstCataLogId) {
		this.firstCataLogId = firstCataLogId;
	}
	
	

}
