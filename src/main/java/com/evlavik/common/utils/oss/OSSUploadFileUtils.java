/*
 * Turns the folder into a key prefix and uploads the files as a sequential chain on the io pool.
 * Each file goes up with a blocking putObject under a random name that keeps its extension. Its
 * result pairs the caller's key with the object's public URL.
 */
package com.evlavik.common.utils.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.evlavik.common.base.BaseApp;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Uploads files to the dictionary's OSS bucket, one after the other, under the given folder. The
 * listener hears each finished file (onNext), then onCompleted, or onError at the first failure;
 * all on the main thread.
 */
public class OSSUploadFileUtils {

    public interface OnUploadListener {
        void onNext(OSSFileResultBean result);

        void onError(Throwable e);

        void onCompleted();
    }

    private final OSSUploadFile client;
    /**
     * Must be set before an upload starts; the callbacks call it without checking for null.
     */
    private OnUploadListener listener;
    private CompositeDisposable mDisposable;

    public OSSUploadFileUtils(String endpoint, String accessKeyId, String accessKeySecret, String bucketName) {
        client = new OSSUploadFile(BaseApp.getInst(), endpoint, accessKeyId, accessKeySecret, bucketName);
    }

    public void setListener(OnUploadListener listener) {
        this.listener = listener;
    }

    /** The uploads are disposed with this container (the presenter's). */
    public void setmDisposable(CompositeDisposable disposable) {
        this.mDisposable = disposable;
    }

    public void upLoadFile(OSSFileBean fileBean, String folder) {
        uploadFileList(Collections.singletonList(fileBean), folder);
    }

    public void uploadFileList(List<OSSFileBean> files, String folder) {
        // For example, "avatar" becomes "avatar/", "avatar/" stays as it is, and null or "" puts
        // objects at the bucket root.
        String prefix = folder == null ? "" : folder;
        if (!prefix.isEmpty() && !prefix.endsWith("/")) {
            prefix = prefix + "/";
        }
        String dir = prefix;
        // concatMap starts each upload only after the previous one finishes, so results arrive in
        // list order. The first failure ends the chain, and the remaining files are not uploaded.
        Observable<OSSFileResultBean> uploads = Observable.fromIterable(files)
                .concatMap(bean -> Observable.fromCallable(() -> upload(bean, dir)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable d = uploads.subscribe(
                result -> listener.onNext(result),
                e -> listener.onError(e),
                () -> listener.onCompleted());
        // Without a container set beforehand, the subscription is tracked nowhere and runs to its
        // end.
        if (mDisposable != null) {
            mDisposable.add(d);
        }
    }

    private OSSFileResultBean upload(OSSFileBean bean, String dir) throws Exception {
        String name = bean.getFile().getName();
        int dot = name.lastIndexOf('.');
        // For example, "IMG_01.jpg" under "avatar/" becomes "avatar/" plus 32 hex characters plus
        // ".jpg". lastIndexOf keeps only the final extension, e.g. ".gz", and a name with no dot
        // gets none.
        String objectKey = dir + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
        // Blocks the io thread until the upload ends. Retries are set to zero in OSSUploadFile, so
        // any exception goes straight to onError.
        client.oss.putObject(new PutObjectRequest(client.bucketName, objectKey, bean.getFile().getAbsolutePath()));
        return new OSSFileResultBean(bean.getKey(), client.objectUrl(objectKey));
    }
}
