/*
 * Retrofit response converter for plain JSON replies that come in three envelope shapes. It
 * derives an error number and message from a Response object, where an Error.Message marks
 * failure, from a result field that must equal "success", or from a numeric code with msg, errMsg
 * or message. Codes other than 0 and 1 raise HttpError. Otherwise it returns a Tip, a base-type
 * value, or the body parsed by Gson into the target type.
 */
package com.evlavik.common.utils.http.retrofit.converter;

import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.http.retrofit.BaseGsonConverter;
import com.evlavik.common.utils.http.CompressUtil;
import com.evlavik.common.utils.http.retrofit.HttpError;
import com.evlavik.common.utils.http.retrofit.entity.Tip;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

final class GsonVersionResponseBodyConverter<T> extends BaseGsonConverter<T> {
    private final Gson gson;

    GsonVersionResponseBodyConverter(Gson gson, Type type) {
        super(type, $Gson$Types.getRawType(type));
        this.gson = gson;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {

        String jsontext = responseBody.string();
        DMLog.d(jsontext + "");

        String tip = "";
        // Starting at -1 sends the Response-with-Error shape and a failed result, which never set
        // errno, into the error branch.
        int errno = -1;
        try {
            JSONObject object = new JSONObject(jsontext);
            if (object.has("Response")) {
                JSONObject Response = object.getJSONObject("Response");
                // For example, {"Response":{"Error":{"Message":"m"}}} leaves errno at -1 with tip
                // "m", and a Response without Error gives errno 0.
                if(Response.has("Error")){
                    JSONObject error = Response.getJSONObject("Error");
                    tip = error.getString("Message");
                }else{
                    errno = 0;
                }


            } else if (object.has("result")) {

                if ("success".equals(object.getString("result"))) {
                    errno = 0;
                } else {
                    tip = "图片错误";
                }
            } else {
                // getInt throws JSONException when code is missing, so a body of none of the three
                // shapes becomes the parse error below.
                errno = object.getInt("code");
                // Later keys win: if msg, errMsg and message are all present, message is kept.
                if (object.has("msg")) {
                    tip = object.getString("msg");
                }
                if (object.has("errMsg")) {
                    tip = object.getString("errMsg");
                }
                if (object.has("message")) {
                    tip = object.getString("message");
                }
            }
            Tip tip1 = new Tip(errno, tip);

            //        是否是正确返回
            if (errno != 0 && errno != 1) {


                // Both 0 and 1 count as success, so code 1 with a msg still returns data, while
                // code 2 or -1 throws here.
                throw new HttpError(tip, tip1);
            }
            //        返回tip
            if (Tip.class == rawType) {
                // Unlike the encrypted converter, this Tip carries the real code and the extracted
                // message.
                return (T) tip1;
            }
            //        基本类型
            Object o = convertBaseType(object, rawType);
            if (o != null) {
                return (T) o;
            }

            String bomString = jsontext;
            DMLog.e(bomString);
            //        服务类型
            Object parseObj = gson.fromJson(bomString, type);

            // A null parse result, e.g. from a target type Gson cannot fill, is raised as a data
            // error with the Tip attached.
            if (parseObj == null) {
                throw new HttpError("数据异常", tip1);
            }
            return (T) parseObj;

        } catch (JSONException e) {
            // The raw body text goes to HttpError in place of a Tip, so the unparsable reply stays
            // available to the handler.
            throw new HttpError("解析异常", jsontext);
        }
    }


    //解压
    private String parseData(String list) {
        String jsonStr = "";


        //gzip 解压
        try {
            byte[] bytes = list.getBytes("UTF-8");

            byte[] datas = CompressUtil.uncompressByGzip(bytes, "UTF-8");
            String value = new String(datas, "UTF-8");
            DMLog.e(value);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        DMLog.e(jsonStr);
        return jsonStr;
    }


}
