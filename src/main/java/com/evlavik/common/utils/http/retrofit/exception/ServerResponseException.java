/*
 * Unchecked exception raised by the encrypted response converter; it carries the server's error
 * code as a string next to its message.
 */
package com.evlavik.common.utils.http.retrofit.exception;

/**
 * 用于接收服务器返回错误
 */
public class ServerResponseException extends RuntimeException {
	public String code;
	public ServerResponseException(String code, String detailMessage) {
		super(detailMessage);
		this.code = code;
	}
}
