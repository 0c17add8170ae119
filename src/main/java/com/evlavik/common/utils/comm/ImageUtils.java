package com.evlavik.common.utils.comm;

import android.text.TextUtils;

import com.evlavik.common.base.BaseApp;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.Luban;

/**
 * Image helpers.
 */
public class ImageUtils {

    /**
     * Compresses a picked picture before upload with Luban (files up to 100 KB are kept) and
     * returns the new file's path, in the app cache's "luban" directory. Runs on the calling
     * thread; a file that can't be compressed comes back as the given path.
     */
    public static String picLuban(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        try {
            return Luban.with(BaseApp.getInst()).ignoreBy(100)
                    .setTargetDir(new File(BaseApp.getInst().getCacheDir(), "luban").getPath())
                    .get(path).getAbsolutePath();
        } catch (IOException e) {
            DMLog.e("图片压缩失败：" + e);
            return path;
        }
    }
}
