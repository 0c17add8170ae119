package com.evlavik.common.utils.comm;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * App file locations.
 */
public class FileUtils {

    private static final String APK_NAME = "hsyp.apk";

    /**
     * Path of the downloaded update APK, in the app's external Download directory (internal
     * files directory when there is no external storage). The directory is created if needed.
     */
    public static String createAppPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, APK_NAME).getAbsolutePath();
    }
}
