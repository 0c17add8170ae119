package com.evlavik.common.base;

/**
 * Names shared across the app.
 */
public class Constants {

    /** SharedPreferences file names and keys. */
    public static class Keys {
        public static final String APP_INFO = "app_info";
        public static final String AD_INFO = "ad_info";
        public static final String APP_LOGIN_TIME = "app_login_time";
        public static final String APK_DOWNLOAD_URL = "apk_download_url";
    }
}
