/*
 * Holds one link between a designer and a skill: designerid, skilledid, a type code from the
 * constants below, audit fields and a display name. getInitSkillStr in SyhDesignerModel reads only
 * designerid and name from these objects to build its slash-joined skill string. The class has
 * only the implicit no-argument constructor, so every field starts null and is filled through
 * setters.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SyhDesignerSkilledModel implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**技能种类：0-风格：1-软装：2-空间**/
	public	static	final	String	TYPE_STYLE	=	"0";
	public	static	final	String	TYPE_SOFT	=	"1";
	public	static	final	String	TYPE_SPACE	=	"2";
	
	
	private 	String	id;
	private		String	creator;
	private		Date	createdate;
	private		String	editor;
	private		Date	editdate;
	private		String	isdeleted;
	private		String	info;
	private		String	designerid;
	private		String	skilledid;
	private		String	type;
	private		String	selfid;
	
	/**
	 * A null or blank name is skipped by getInitSkillStr, so such a link adds nothing to the
	 * joined string.
	 */
	private		String	name;
	/**
	 * These two lists and memberid are extra carriers set only by setters; the getters return the
	 * stored list without copying it.
	 */
	private		List<SyhDesignerModel>	designList;
	private		List<SyhTenderModel>	tenderList;
	private	String		memberid;
	
	
	
	
	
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
	public String getDesignerid() {
		return designerid;
	}
	public void setDesignerid(String designerid) {
		this.designerid = designerid;
	}
	public String getSkilledid() {
		return skilledid;
	}
	public void setSkilledid(String skilledid) {
		this.skilledid = skilledid;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getSelfid() {
		return selfid;
	}
	public void setSelfid(String selfid) {
		this.selfid = selfid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<SyhDesignerModel> getDesignList() {
		return designList;
	}
	public void setDesignList(List<SyhDesignerModel> designList) {
		this.designList = designList;
	}
	public List<SyhTenderModel> getTenderList() {
		return tenderList;
	}
	public void setTenderList(List<SyhTenderModel> tenderList) {
		this.tenderList = tenderList;
	}
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	
	
	

}
