/*
 * Starts one background download per service run. onStartCommand reads the URL, and a guarded flag
 * stops a second request from starting another thread. The worker thread streams the response to a
 * .part file, moves it onto the APK path and hands it to the installer. Its finally block clears
 * the flag and stops the service whether those steps worked or threw; failures are only logged.
 */
package com.evlavik.common.utils.comm;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evlavik.common.base.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK in the background (URL in the extra Constants.Keys.APK_DOWNLOAD_URL)
 * to FileUtils.createAppPath and then opens the system installer. Needs a manifest entry; the
 * installer gets the file through the same FileProvider authority CheckVersionUtils uses.
 */
public class ApkDownloadService extends Service {

    /**
     * Must name a FileProvider declared for this app whose paths cover the download directory, or
     * getUriForFile throws IllegalArgumentException.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.evlavik.hrbim.fileProvider";

    private volatile boolean downloading;

    private int lastStartId;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra(Constants.Keys.APK_DOWNLOAD_URL);
        if (TextUtils.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        synchronized (this) {
            // Recorded even for requests that are then ignored, so the finally block's
            // stopSelf(lastStartId) names the newest start and really stops the service; stopSelf
            // with an older id is refused while a newer start exists.
            lastStartId = startId;
            if (downloading) {
                // One download at a time; a second request for it is ignored.
                return START_NOT_STICKY;
            }
            downloading = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File apk = download(url);
                    install(apk);
                } catch (Exception e) {
                    DMLog.e("APK下载失败：" + e);
                } finally {
                    synchronized (ApkDownloadService.this) {
                        downloading = false;
                        stopSelf(lastStartId);
                    }
                }
            }
        }, "apk-download").start();
        return START_NOT_STICKY;
    }

    private File download(String url) throws IOException {
        File target = new File(FileUtils.createAppPath(this));
        // The body goes to a sibling .part file that is renamed only when complete, so the APK
        // path never holds a half-written download.
        File part = new File(target.getPath() + ".part");
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        // An older APK at the target path is deleted first because File.renameTo may fail when the
        // destination exists.
        if (target.exists() && !target.delete()) {
            throw new IOException("Cannot replace " + target);
        }
        if (!part.renameTo(target)) {
            throw new IOException("Cannot move download to " + target);
        }
        return target;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the installer activity is started from a service context, which has no
        // task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, apk);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
