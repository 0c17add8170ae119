package com.evlavik.common.utils.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

/**
 * Aliyun OSS client for one bucket, set up from the upload settings of the dictionary
 * (ALIYUN_UPLOAD_ENDPOINT, _ID, _KEY, _BUCKETNMAE).
 */
public class OSSUploadFile {
    final OSS oss;
    final String endpoint;
    final String bucketName;

    public OSSUploadFile(Context context, String endpoint, String accessKeyId, String accessKeySecret, String bucketName) {
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        ClientConfiguration conf = new ClientConfiguration();
        conf.setMaxErrorRetry(0);
        oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret), conf);
    }

    /** Where an uploaded object is read from: the bucket's address at the endpoint. */
    String objectUrl(String objectKey) {
        return oss.presignPublicObjectURL(bucketName, objectKey);
    }
}
