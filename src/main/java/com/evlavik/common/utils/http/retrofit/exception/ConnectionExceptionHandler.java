/*
 * Maps any Throwable from a request to a ConnectionException with a code and a display message.
 * The exception type picks the branch. HTTP errors keep their status code and error-body text, and
 * ServerResponseException keeps its code and message. Connection, parse and other failures get a
 * fixed code, timeouts get an empty code, and all of them get the same generic message.
 */
package com.evlavik.common.utils.http.retrofit.exception;

import android.text.TextUtils;

import com.evlavik.common.utils.comm.DMLog;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 用于处理网络请求错误
 */
public class ConnectionExceptionHandler {
	/**
	 * Fallback code for failures that have no code of their own.
	 */
	private final static String ERROR_CODE_UNKNOWN = "-100002";

	public static ConnectionException handler(Throwable e) {

		ConnectionException exception;
		if (e instanceof HttpException) { // HttpException
			DMLog.i("ConnectionExceptionHandler -> HttpException");
			HttpException httpException = (HttpException) e;
			exception = new ConnectionException(e, String.valueOf(httpException.code()));
			try {
				// The error body text becomes the message unless it is empty, e.g. status 500 with
				// body "oops" gives code "500" and message "oops".
				String message = httpException.response().errorBody().string();
				exception.message = TextUtils.isEmpty(message) ? "网络繁忙，请稍后重试" : message;
				// A 404 always shows the generic message, whatever its body held.
				if (httpException.code() == 404) {
					exception.message = "网络繁忙，请稍后重试";
				}
			} catch (IOException e1) {
				// If the error body cannot be read, the generic message is used.
				exception.message = "网络繁忙，请稍后重试";
			}
		}  else if (e instanceof ServerResponseException) { // ServerResponseException
			DMLog.i("ConnectionExceptionHandler -> ServerResponseException");
			ServerResponseException serverResponseException = (ServerResponseException) e;
			// An empty or null code becomes the fallback code and forces the generic message, e.g.
			// code "" with message "bad" still yields the generic text.
			exception = new ConnectionException(e, !TextUtils.isEmpty(serverResponseException.code) ? serverResponseException.code : ERROR_CODE_UNKNOWN);
			if (TextUtils.isEmpty(serverResponseException.code)) {
				exception.message = "网络繁忙，请稍后重试";
			} else {
				exception.message = !TextUtils.isEmpty(serverResponseException.getMessage()) ? serverResponseException.getMessage() : "网络繁忙，请稍后重试";
			}
		}  else if (e instanceof ConnectException) { // ConnectException
			DMLog.i("ConnectionExceptionHandler -> ConnectException");
			exception = new ConnectionException(e, ERROR_CODE_UNKNOWN);
			exception.message = "网络繁忙，请稍后重试";
		} else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) { // TimeoutException
			DMLog.i("ConnectionExceptionHandler -> TimeoutException");
			// Timeouts are the only branch that leaves the code empty.
			exception = new ConnectionException(e, "");
			exception.message = "网络繁忙，请稍后重试";
		} else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) { // JsonParseException
			DMLog.i("ConnectionExceptionHandler -> ParseException");
			// Gson, org.json and java.text parse failures all end here with the fallback code.
			exception = new ConnectionException(e, ERROR_CODE_UNKNOWN);
			exception.message = "网络繁忙，请稍后重试";
		} else { // unknown error
			DMLog.i("ConnectionExceptionHandler -> OtherException");
			exception = new ConnectionException(e, ERROR_CODE_UNKNOWN);
			exception.message = "网络繁忙，请稍后重试";
		}

		return exception;
	}

}
