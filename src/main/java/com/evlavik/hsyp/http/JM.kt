package com.evlavik.hsyp.http

import com.evlavik.common.utils.http.CompressUtil
import com.evlavik.common.utils.http.retrofit.EncryptUtil
import com.evlavik.hsyp.flea.entity.BaseRequestEntity
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.google.gson.Gson

/**
 * Encodes a request body for the server: the signed-in user's token and id are filled in where the
 * caller left them empty, then the JSON is gzipped and DES-encrypted (see EncryptUtil).
 */
object JM {
    const val KEY = "YOUR_DES_KEY"

    @JvmStatic
    fun jm(request: Any): String {
        if (request is BaseRequestEntity && UserInfo.isLogin()) {
            if (request.token.isNullOrEmpty()) request.token = UserInfo.getToken()
            if (request.userid.isNullOrEmpty()) request.userid = UserInfo.getUserId()
        }
        val json = Gson().toJson(request)
        return String(EncryptUtil.encryptDES(CompressUtil.compressByGzip(json.toByteArray()), KEY))
    }
}
