/*
 * Retrofit request converter that turns a BaseRequestObject into an encrypted body. It stamps the
 * login token and user id from shared preferences, or blanks them when not logged in, then sets
 * the device number, platform and version on the object. It serializes the object to JSON, gzips
 * the bytes, DES-encrypts them and sends the result as a string in an application/json body. A
 * value that is not a BaseRequestObject produces an empty body.
 */
package com.evlavik.common.utils.http.retrofit.converter;

import android.util.Log;

import com.evlavik.common.SharedPreferencesUtils;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.http.SystemUtil;
import com.evlavik.common.utils.http.CompressUtil;
import com.evlavik.common.utils.http.retrofit.EncryptUtil;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class GsonSSORequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonSSORequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public RequestBody convert(T value) throws IOException {

        // If encryption throws, buildRequestParams returns the empty string, so an empty body is
        // sent instead of an exception reaching Retrofit.
        String requestParams = buildRequestParams(value);
        return RequestBody.create(MEDIA_TYPE, requestParams);
    }

    private  String buildRequestParams(T value ) {
        String params = "";
        if (value instanceof BaseRequestObject) {
            BaseRequestObject obj = (BaseRequestObject)value;

            // The cast expects the stored isLogin value to be a Boolean; the default false covers
            // a missing key.
            if((Boolean)SharedPreferencesUtils.getData("isLogin",false))
            {
                String token = (String) SharedPreferencesUtils.getData("token","");
                String userId = (String) SharedPreferencesUtils.getData("userId","");

                // The caller's request object is changed in place, so after conversion it keeps
                // these values.
                obj.setToken(token);
                obj.setUserid(userId);
            }else{
                obj.setToken("");
                obj.setUserid("");
            }

            // These three fields are always overwritten, whatever the caller put in them.
            obj.setAppDeviceNumber(SystemUtil.getIMEI());
            obj.setPlatform("0");
            obj.setVersion("3.2.0");

            // A new Gson is created here, so adapters registered on the injected gson do not
            // affect the serialized request.
            String requestStr = new Gson().toJson(obj);
            DMLog.d("请求参数长度" + requestStr.length());


            String TAG = "Retrofit";
            Log.d(TAG, "request length:"+requestStr.length());
            byte[] gzip = CompressUtil.compressByGzip(requestStr.getBytes());

            //gzip 后 DES 加密
            try {

                byte[] datas = gzip;
                byte[] bytes = EncryptUtil.encryptDES(datas, "YOUR_KEY");
                // The encrypted bytes are turned into a String with the platform default charset.
                params = new String(bytes);

            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d(TAG, "request:加密"+params);

        }

        return params;
    }


}
