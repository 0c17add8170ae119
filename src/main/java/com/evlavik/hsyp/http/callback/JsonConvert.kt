package com.evlavik.hsyp.http.callback

import android.os.Handler
import android.os.Looper
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.ui.activity.LoginActivity
import com.evlavik.hsyp.utils.launch
import com.google.gson.Gson
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.EmptyException
import com.lzy.okgo.exception.NoMoreDataException
import com.lzy.okgo.model.LzyResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads a reply into the callback's type. For an LzyResponse: a code other than 0 fails with the
 * server's message, and code 3 (the token is no longer valid) also signs the user out and opens the
 * login screen; an empty list ends in onEmpty, or in onNoMoreData past the first page.
 */
class JsonConvert<T>(private val type: Type?) : Converter<T> {

    constructor(clazz: Class<T>) : this(clazz as Type)

    override fun convertResponse(response: okhttp3.Response): T {
        val json = response.body()!!.string()
        val result: T = Gson().fromJson(json, type)
        if (result is LzyResponse<*> && type is ParameterizedType && type.rawType == LzyResponse::class.java) {
            when (result.code) {
                0 -> {
                    val data = result.data
                    if (data is Collection<*> && data.isEmpty()) {
                        throw if (result.page > 1) NoMoreDataException() else EmptyException()
                    }
                }
                TOKEN_INVALID -> {
                    Handler(Looper.getMainLooper()).post {
                        UserInfo.logout()
                        launch(LoginActivity::class.java)
                    }
                    throw IllegalStateException(result.msg)
                }
                else -> throw IllegalStateException(result.msg)
            }
        }
        return result
    }

    companion object {
        const val TOKEN_INVALID = 3
    }
}
