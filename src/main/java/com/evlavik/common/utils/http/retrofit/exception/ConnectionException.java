/*
 * Checked exception that pairs a cause with a string error code and a display message, which
 * handlers set after construction.
 */
package com.evlavik.common.utils.http.retrofit.exception;

/**
 * 异常模型类
 */
public class ConnectionException extends Exception {
	
	public String code;
	public String message;

	public ConnectionException(Throwable throwable, String code) {
		super(throwable);
		this.code = code;
	}

}
