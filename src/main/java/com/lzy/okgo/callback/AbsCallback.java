/*
 * Serves as a base for request callbacks. Every lifecycle hook is an empty default except onError,
 * which logs the response's exception, so subclasses override only the hooks they need.
 * buildRequestParams fills a BaseRequestObject with the current user's token and id plus device,
 * platform and version fields. It then turns the object into JSON, gzips it and DES-encrypts it.
 * getSign builds an MD5 signature over the parameters sorted by name.
 */
package com.lzy.okgo.callback;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.response.UserInfoResponseParam;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.http.SystemUtil;
import com.evlavik.common.utils.http.CompressUtil;
import com.evlavik.common.utils.http.retrofit.EncryptUtil;
import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.MD5;
import com.lzy.okgo.utils.OkLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbsCallback<T> implements Callback<T> {

    /**
     * 请求网络开始前
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {

    }
    /** 生成请求body*/
    private String buildRequestParams(BaseRequestObject param){
    	// Token and user id are taken only when both the user and its token are non-null;
    	// otherwise both are set to empty strings.
    	if(BaseApp.getUser_2().getValue()!=null&&((UserInfoResponseParam)BaseApp.getUser_2().getValue()).getToken()!=null){
    		param.setToken(((UserInfoResponseParam)BaseApp.getUser_2().getValue()).getToken());
    		param.setUserid(((UserInfoResponseParam)BaseApp.getUser_2().getValue()).getId());
    	}else{
    		param.setToken("");
    		param.setUserid("");
    	}
    	param.setAppDeviceNumber(SystemUtil.getIMEI());
    	param.setPlatform("0");
    	param.setVersion("3.0.4");
    	String postJson = new Gson().toJson(param);
        String logJson = postJson;
        // Masks the token in the log copy only; the JSON that is compressed still holds it.
        // Matching the token's Gson-quoted form, for example "abc", swaps each whole JSON string
        // equal to it for "***".
        if(BaseApp.getUser_2().getValue()!=null&&((UserInfoResponseParam)BaseApp.getUser_2().getValue()).getToken()!=null){
            //日志中隐藏token
            logJson = postJson.replace(new Gson().toJson(((UserInfoResponseParam)BaseApp.getUser_2().getValue()).getToken()), "\"***\"");
        }
        DMLog.d("请求参数"+ logJson);
        byte[] compressByGzip = CompressUtil.compressByGzip(postJson.getBytes());
        String compressByGzipReadable = "";
        try {
            // The order is JSON bytes, then gzip, then DES; if encryption throws, the method
            // returns an empty string.
            byte[] encryptDES = EncryptUtil.encryptDES(compressByGzip,
                    "YOUR_DES_KEY");
            compressByGzipReadable = new String(encryptDES, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    	return compressByGzipReadable;
    }
    
    /**
     * 对请求参数进行签名
     * @param params
     * @return
     */
    private String getSign(LinkedHashMap<String,List<String>> params) {
        // Sorting by key makes the signature independent of insertion order. Only each key's first
        // value is used, pairs are joined with no separator after a fixed prefix, and values
        // containing a CJK character are skipped. For example, {b=[2], a=[1]} signs the prefix
        // plus "a=1b=2". Any exception, such as an empty value list, returns null.
        try {
            List<Map.Entry<String,List<String>>> infoIds = new ArrayList<Map.Entry<String,List<String>>>(params.entrySet());
            //按参数名排序
            Collections.sort(infoIds, new Comparator<Map.Entry<String,List<String>>>() {
                public int compare(Map.Entry<String,List<String>> o1, Map.Entry<String,List<String>> o2) {
                    return (o1.getKey()).toString().compareTo(o2.getKey());
                }
            });
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String,List<String>> entry : infoIds) {
                String key = entry.getKey() ;
                String value = entry.getValue().get(0) ;
                boolean containChinese = isContainChinese(value) ;
                if(containChinese){
                    continue;
                }
                sb.append(key +"="+value);
            }
            String signStr = "YOUR_SIGN_KEY" + sb.toString();
            String sign = MD5.string2MD5(signStr);
            return sign;
        } catch(Exception e) {

        }
        return null;
    }

    /**
     * True if str holds at least one character from U+4E00 to U+9FA5; the pattern is compiled
     * again on every call.
     */
    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }
    /**
     * 请求成功
     *
     * @param response 服务器响应的成功数据
     */
    @Override
    public void onSuccess(Response<T> response) {

    }

    /**
     * 请求失败
     *
     * @param response 服务器返回的数据
     */
    @Override
    public void onError(Response<T> response) {
        // The default error handling only prints the exception held by the response.
        OkLogger.printStackTrace(response.getException());
    }

    /**
     * 请求网络结束后
     */
    @Override
    public void onFinish() {

    }

    /**
     * 缓存读取成功
     *
     * @param response
     */
    @Override
    public void onCacheSuccess(Response<T> response) {

    }

    /**
     * 请求空时回调
     *
     * @param response
     */
    @Override
    public void onEmpty(Response<T> response) {

    }

    /**
     * 文件下载时，进度回调
     *
     * @param progress
     */
    @Override
    public void downloadProgress(Progress progress) {

    }

    /**
     * 文件上传时，进度回调
     *
     * @param progress
     */
    @Override
    public void uploadProgress(Progress progress) {

    }

    /**
     * 没有更多数据回调
     *
     * @param response
     */
    @Override
    public void onNoMoreData(Response<T> response) {

    }

}
