package com.evlavik.common.utils.http;

import android.provider.Settings;

import com.evlavik.common.base.BaseApp;

/**
 * Device facts sent with each request.
 */
public class SystemUtil {

    /** An id of this device (the Android id), "" when it can't be read. */
    public static String getIMEI() {
        String id = Settings.Secure.getString(BaseApp.getInst().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
