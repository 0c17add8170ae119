/*
 * Retrofit response converter for the encrypted channel. It reads the whole body as a string,
 * DES-decrypts and gunzips it into JSON, then reads the integer errno field. A nonzero errno
 * raises ServerResponseException with the optional msg, and errno 3 first opens the login screen.
 * On success it returns, in this order of preference, a Tip, a base-type value from
 * convertBaseType, or the body parsed by Gson into the target type.
 */
package com.evlavik.common.utils.http.retrofit.converter;

import android.content.Intent;
import android.util.Log;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.http.retrofit.BaseGsonConverter;
import com.evlavik.common.utils.http.CompressUtil;
import com.evlavik.common.utils.http.retrofit.EncryptUtil;
import com.evlavik.common.utils.http.retrofit.entity.Tip;
import com.evlavik.common.utils.http.retrofit.exception.ServerResponseException;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

final class GsonSSOResponseBodyConverter<T> extends BaseGsonConverter<T> {
    private final Gson gson;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    GsonSSOResponseBodyConverter(Gson gson, Type type) {
        // The base class keeps both the full generic type and its raw class; rawType drives the
        // Tip and base-type checks, and type drives Gson parsing.
        super(type, $Gson$Types.getRawType(type));
        this.gson = gson;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // If decryption or decompression fails, parseData returns an empty string, new JSONObject
        // then throws JSONException, and the caller gets the -1 parse error.
        String bomString = this.parseData(responseBody.string());
        String TAG = "Retrofit";
        Log.d(TAG, bomString);
        DMLog.e(bomString);
        try {

            JSONObject object = new JSONObject(bomString);
            // getInt throws JSONException when errno is missing or not numeric, which also ends as
            // the -1 code.
            int errno = object.getInt("errno");
            Tip tip = new Tip(errno, "");
            //        是否是正确返回
            if (errno != 0) {
                if (errno == 3) {

                    try {
                        // The login screen is found by class name at run time; if that class is
                        // absent, the exception is only printed and the server error is still
                        // thrown.
                        Class<?> aClass = Class.forName("com.evlavik.hsyp.view.login.LoginActivity");
                        Intent mainIntent = new Intent(BaseApp.getInst(), aClass);
                        // NEW_TASK is needed because the activity is started from the application
                        // context, not from an activity.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApp.getInst().startActivity(mainIntent);

                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                String msg = "";

                if (object.has("msg")) {
                    msg = object.getString("msg");
                }
                // For example, {"errno":5,"msg":"x"} gives code "5" and message "x"; without msg
                // the message is empty.
                throw new ServerResponseException(errno + "", msg);
            }
//        返回tip
            if (Tip.class == rawType) {
                // This Tip always has errno 0 and an empty message.
                return (T) tip;
            }
            //        基本类型
            Object o = convertBaseType(object, rawType);
            if (o != null) {
                return (T) o;
            }
            //        服务类型
            Object parseObj = gson.fromJson(bomString, type);
            //再次序列化 消除序列化异常
            String objStr = gson.toJson(parseObj);

//           转成可接受JSON
            Object obj = gson.fromJson(objStr, type);
            // The body is parsed into the target type, written back to JSON and parsed again, so
            // the returned object is built from Gson's own output; a null result is reported with
            // errno, which is 0 at this point.
            if (obj == null) {
                throw new ServerResponseException(errno + "", "解析异常");
            }
            return (T) obj;
        } catch (JSONException e) {
            // Only org.json failures are caught here; a JsonSyntaxException from Gson is unchecked
            // and passes out unchanged.
            throw new ServerResponseException("-1", "解析异常");
        }
    }

    private String doJson(ResponseBody body) {
        long contentLength = body.contentLength();
        BufferedSource source = body.source();

        try {

            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();


        Charset charset = UTF8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        if (contentLength != 0) {
            String bomString = buffer.clone().readString(charset);

            return bomString;
        }

        return "";


    }

//解密
    private String parseData(String list){
        // The body text is encoded as UTF-8 bytes, decrypted with EncryptUtil.decryptDES,
        // gunzipped and decoded as UTF-8; any failure on the way is printed, and the empty string
        // is returned instead.
        String jsonStr = "";


        //DES 解密
        try {
            byte[] bytes = list.getBytes("UTF-8");

            byte[] decrypt =  EncryptUtil.decryptDES(bytes,"YOUR_KEY");

            //ungzip
            byte[] datas = CompressUtil.uncompressByGzip(decrypt,"UTF-8");

            String value = new String(datas,"UTF-8");
            return  value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  jsonStr;
    }

}
