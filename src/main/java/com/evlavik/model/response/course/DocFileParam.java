/*
 * Groups three strings, a document id, a host and a token, with plain getters and setters and no
 * checks.
 */
package com.evlavik.model.response.course;

import java.io.Serializable;

/**
 * 文件签名参数
 *
 */
public class DocFileParam implements Serializable {

	private static final long serialVersionUID = -1583252480087863396L;
	private String filedocId;
	private String fileHost;
	/**
	 * An ordinary field, so it is included when an instance goes through Java serialization, and
	 * getFileToken returns it unchanged.
	 */
	private String fileToken;
	
	
	
	public String getFiledocId() {
		return filedocId;
	}
	public void setFiledocId(String filedocId) {
		this.filedocId = filedocId;
	}
	public String getFileHost() {
		return fileHost;
	}
	public void setFileHost(String fileHost) {
		this.fileHost = fileHost;
	}
	public String getFileToken() {
		return fileToken;
	}
	public void setFileToken(String fileToken) {
		this.fileToken = fileToken;
	}

	

	

	
	
	
	
}
