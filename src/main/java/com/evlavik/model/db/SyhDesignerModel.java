/*
 * Holds one designer row: audit fields, status and recommendation flags, a priceid, memberid, sort
 * number and cancellation data. It also holds several display-only values, which the field
 * comments mark as not table columns, such as region names, done count, score and skill labels.
 * Status and isrec use the string codes defined at the top. The static getInitSkillStr joins the
 * names of the skill links that belong to one designer into one slash-separated string. It reads
 * only the list passed in and sets no field.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SyhDesignerModel implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**设计师状态：0-正常：1-禁用**/
	public	static final String		STATUS_COMMON		=	"0";
	public	static final String		STATUS_FORBIDDEN	=	"1";
	/**设计师是否被推荐**/
	public  static final String		ISREC_NO			=	"0";
	
	private String id;
	private String creator;
	private Date createdate;
	private String editor;
	private Date editdate;
	private String isdeleted;
	private String info;
	private String priceid;
	private String ispushed;
	private String isrec;
	private Date recdate;
	private String recuserid;
	private String status;
	private String memberid;
	private String realname ;//用户真实姓名 非表内字段
	private String imgurl ;//用户头像 非表内字段
	/**
	 * Boxed Integer, like cancelnum, so it is null when unset, while doneNum and score are
	 * primitives that default to 0.
	 */
	private Integer sortnum;
	private String selfid;
	

	private String provinceName ;//省份  非表内字段
	private String cityName;//  城市  非表内字段
	private	int	doneNum;  // 已完成项目数 非表内字段
	
	private	double	score;
	private String skillStr; // 设计师擅长标签 中间以/分隔 非表内字段

	/**
	 * Holds skill link objects of the type getInitSkillStr takes; that method does not read this
	 * field, so the list must be passed to it explicitly.
	 */
	private List<SyhDesignerSkilledModel> labelList;
	
	
	private	Date		canceldate; // 取消资格时间
	private	Integer		cancelnum; // 取消资格次数
	
	private	String		phone;  // 手机号
	private	String	spaceSkill;  //设计师擅长空间
	
	
	/**
	 * Walks skills in order and appends the name of each entry whose designerid equals the given
	 * one and whose name is not blank. index counts the names already appended, so "/" goes only
	 * between names. StringUtils.equals treats two nulls as equal, so a null designerid matches
	 * entries whose designerid is null. Example: entries (d1,"A"), (d2,"B"), (d1," "), (d1,"C")
	 * with designerid d1 give "A/C". A null or empty list, or no match, returns the empty string,
	 * never null.
	 */
	public	static	String		getInitSkillStr(List<SyhDesignerSkilledModel> skills,String designerid){
		String	rst	=	"";
		
		
		if(skills	!=	null	&&	skills.size()	>	0){
			int	index	=	0;
			for(SyhDesignerSkilledModel	model	:	skills){
				if(StringUtils.equals(designerid, model.getDesignerid()) && StringUtils.isNotBlank(model.getName()))	{
					if(index != 0)
						rst	+=	"/";
					rst	+=	model.getName();
					index++;
				}
			}
		}
		return rst;
		
	}
	/**
	 * Set and read only through its accessors; no constructor or method in this class fills it.
	 */
	private List<String> idlist;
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

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getPriceid() {
		return priceid;
	}

	public void setPriceid(String priceid) {
		this.priceid = priceid;
	}

	public String getIspushed() {
		return ispushed;
	}

	public void setIspushed(String ispushed) {
		this.ispushed = ispushed;
	}

	public String getIsrec() {
		return isrec;
	}

	public void setIsrec(String isrec) {
		this.isrec = isrec;
	}

	public Date getRecdate() {
		return recdate;
	}

	public void setRecdate(Date recdate) {
		this.recdate = recdate;
	}

	public String getRecuserid() {
		return recuserid;
	}

	public void setRecuserid(String recuserid) {
		this.recuserid = recuserid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public Integer getSortnum() {
		return sortnum;
	}

	public void setSortnum(Integer sortnum) {
		this.sortnum = sortnum;
	}

	public String getSelfid() {
		return selfid;
	}

	public void setSelfid(String selfid) {
		this.selfid = selfid;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getDoneNum() {
		return doneNum;
	}

	public void setDoneNum(int doneNum) {
		this.doneNum = doneNum;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public String getSkillStr() {
		return skillStr;
	}

	public void setSkillStr(String skillStr) {
		this.skillStr = skillStr;
	}

	public List<SyhDesignerSkilledModel> getLabelList() {
		return labelList;
	}

	public void setLabelList(List<SyhDesignerSkilledModel> labelList) {
		this.labelList = labelList;
	}

	public Date getCanceldate() {
		return canceldate;
	}

	public void setCanceldate(Date canceldate) {
		this.canceldate = canceldate;
	}

	public Integer getCancelnum() {
		return cancelnum;
	}

	public void setCancelnum(Integer cancelnum) {
		this.cancelnum = cancelnum;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getSpaceSkill() {
		return spaceSkill;
	}
	public void setSpaceSkill(String spaceSkill) {
		this.spaceSkill = spaceSkill;
	}
	public List<String> getIdlist() {
		return idlist;
	}
	public void setIdlist(List<String> idlist) {
		this.idlist = idlist;
	}
	

}
