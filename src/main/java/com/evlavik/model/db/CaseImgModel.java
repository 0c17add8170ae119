/*
 * Serializable bean for one image row of a case: the owning caseid, the image path, a sort number
 * and a default flag, plus the usual creator, edit and soft-delete columns. It only stores values
 * through getters and setters.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 案例图片表
 * 
 */
public class CaseImgModel implements Serializable{

	/**
	 * Kept at 1 so added fields stay compatible with earlier serialized forms.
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
	
	// 所属案例
	private String caseid;
	
	// IMG的路径
	private String imgurl;
	
	// 排序号
	private Integer sortnum;
	
	/**
	 * 自定义字段
	 */
	private String selfid;
	
	
	

	/**
	 * A list of CasesModel objects attached to the image for display; it stays null until set and
	 * is serialized along with the image.
	 */
	private List<CasesModel> casesList;
	
	

	public List<CasesModel> getCasesList() {
		return casesList;
	}
	

	public void setCasesList(List<CasesModel> casesList) {
		this.casesList = casesList;
	}

	public CaseImgModel() {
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

	public String getCaseid() {
		return caseid;
	}

	public void setCaseid(String caseid) {
		this.caseid = caseid;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	/**
	 * Boxed, so it returns null when no order was set; sorting code must handle that before
	 * comparing.
	 */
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

	/**
	 * String flag with no codes defined in this class; compare with equals and expect null when
	 * unset.
	 */
	private String isdefault;


	public String getIsdefault() {
		return isdefault;
	}

	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}
	

}
