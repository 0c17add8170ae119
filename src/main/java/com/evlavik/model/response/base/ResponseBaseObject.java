/*
 * Base envelope that every response wrapper here extends. It carries an error code and an error
 * message as strings and holds no payload of its own.
 */
package com.evlavik.model.response.base;

import java.io.Serializable;

public class ResponseBaseObject  implements Serializable{

	private static final long serialVersionUID = -3783067073544144681L;
	
	/**
	 * Capitalized field names. The setters assign them without this, because the lowercase
	 * parameters do not shadow them.
	 */
	private String ErrorCode;
	private String ErrorMsg;
	public String getErrorCode() {
		return ErrorCode;
	}
	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}
	public String getErrorMsg() {
		return ErrorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		ErrorMsg = errorMsg;
	}
	/**
	 * The label printed is AppResponseBase whatever the subclass is. Through string concatenation,
	 * unset fields print as "null".
	 */
	@Override
	public String toString() {
		return "AppResponseBase [ErrorCode=" + ErrorCode + ", ErrorMsg="
				+ ErrorMsg + "]";
	}
	
	
}
