/*
 * Uploads a local image to an Alibaba Cloud OSS bucket and reports the outcome through a callback.
 * The constructor builds one OSS client from the given endpoint and from access credentials looked
 * up in BaseApp's data index. It also keeps the bucket, tag and listener for later. beginUpload
 * names the object from the caller's prefix, the current time and a random string, then starts an
 * asynchronous put. When the upload ends it calls the listener with the tag, the generated file
 * name (or an empty string on failure) and the local path.
 */
package com.evlavik.hsyp.entity;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evlavik.common.base.BaseApp;

import java.util.UUID;

public class OssService {
    private OSS oss;
    private UploadResultListener mListener;
    /**
     * Returned unchanged in every callback, so a caller running several uploads with one listener
     * can tell which one finished.
     */
    private int mTag;
    String accessKeyId;
    String accessKeySecret;
    String mEndpoint;
    String mBucketName;

    /**
     * 构造方法
     *
     * @param context
     * @param tag     上传图片标识
     */
    public OssService(Context context, int tag,UploadResultListener listener,String endpoint,String bucketname) {
        this.mListener = listener;
        this.mTag = tag;
        mEndpoint=endpoint;
        mBucketName=bucketname;
        accessKeyId = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ID");
        accessKeySecret =(String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_KEY");
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数8个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // Built once here and reused by every beginUpload call, so endpoint and bucket are fixed
        // for each instance.
        oss = new OSSClient(context, mEndpoint, credentialProvider, conf);
    }

    /**
     * 开始上传
     *
     * @param path      本地图片的绝对路径
     * @param ossImgStr 上传到阿里OSS服务器的路径前缀
     */
    public void beginUpload(final String path, String ossImgStr) {
        // Only this generated name reaches the listener, not the prefix, so callers rebuild the
        // key as prefix plus name. Example: prefix "img/" at 1234567890123 ms gives
        // "img/1234567890123_<random hex>.jpg".
        final String fileName = TimeUtils.getNowMills() + "_" + UUID.randomUUID().toString().replace("-", "") + ".jpg";// 以系统时间加随机串作为图片的名字
        String   objectKey = ossImgStr + fileName;
        // The request is built before the path is checked; a null or empty path skips the upload
        // and never calls the listener.
        PutObjectRequest put = new PutObjectRequest(mBucketName, objectKey, path);
        if(path!=null && !path.equals("")) {
            Log.d("OssService","正在上传中....");
            // Returns before the transfer ends; the result arrives later through the callbacks
            // below.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("OssService","UploadSuccess");
                    mListener.onResult(mTag, fileName,path);//上传成功后回调
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Callers tell failure from success only by the empty file name; the path lets
                    // them match the result to their image.
                    mListener.onResult(mTag, "",path);//上传失败后回调空文件名和本地路径
                    Log.d("OssService","UploadFailure");
                    ToastUtils.showShort("UploadFailure");
                    // 请求异常
                    if (clientExcepion != null) {
                        Log.e("OssService", "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n  *例如，当网络不可用时，这个异常将被抛出");
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("OssService", "UploadFailure：表示在OSS服务端发生错误");
                        Log.e("OssService", "ErrorCode" + serviceException.getErrorCode());
                        Log.e("OssService", "RequestId" + serviceException.getRequestId());
                        Log.e("OssService", "HostId" + serviceException.getHostId());
                        Log.e("OssService", "RawMessage" + serviceException.getRawMessage());
                    }
                }
            });
        }else{
            Log.d("OssService","请选择图片....");
        }

    }

    /**
     * Receives the caller's tag, the bare generated file name without the prefix (empty on
     * failure) and the original local path.
     */
    public interface UploadResultListener{
        void onResult(int imgTag,String fileName,String path);//回调
    }
}
