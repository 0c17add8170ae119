package com.evlavik.hsyp.http.callback

import com.evlavik.common.utils.comm.DMLog

/**
 * Where code that catches an exception it can't act on reports it: the exception is logged.
 */
class ExceptionHandlerHelper private constructor() {

    fun onException(e: Throwable) {
        DMLog.e("ExceptionHandlerHelper: " + e)
    }

    companion object {
        private val instance = ExceptionHandlerHelper()

        @JvmStatic
        fun getInstance(): ExceptionHandlerHelper? = instance
    }
}
