/*
 * Collects the string keys under which user, login, search history, invitation and settings values
 * are stored in shared preferences. Code refers to the constants, while the stored data is tied to
 * the string values, so renaming a constant is harmless but changing a value orphans whatever was
 * saved under the old string.
 */
package com.evlavik.hsyp;

public class SharedPreferenceKey {
    public static final String UUIDKEY = "uuid";
    public static final String LOGIN_TYPE = "loginType";

    public static final String SERVER_WX = "guanfang_wx";
    public static final String CHANNEL_VERSION = "channel_version";

    /**
     * SplashActivity writes SERVER_EMAIL through SharedPreferencesUtils.putData when no server
     * email is set yet.
     */
    public static final String Dict_key = "dictKey";
    public static final String SERVER_EMAIL = "serverEmail";


    public static final String IS_LOGIN = "isLogin";
    public static final String TOKEN = "token";
    public static final String USER_ID = "userId";
    public static final String USER_AVATAR = "avatar";
    public static final String USER_NICKNAME = "nickName";
    /**
     * Several values differ from their constant names, e.g. USER_GENDER is stored as "sex" and
     * REGISTER_AREA as "area"; search by value when reading raw preference data.
     */
    public static final String REGISTER_AREA = "area";
    public static final String USER_GENDER = "sex";
    public static final String USER_PHONE_NUMBER = "phoneNumber";
    public static final String CHANNEL_NAME = "channel_name";
    public static final String USER_WECHAT_OPENID = "wx_openid";
    public static final String USER_QQ_OPENID = "qq_openid";
    public static final String USER_IS_VIP = "isVip";
    public static final String SHOW_TASK = "showTask";
    public static final String INTEGRAL = "integral";
    /**
     * Each search history has its own key, so shop, flea and lianghao histories are kept apart.
     */
    public static final String SHOP_SEARCH_HISTORY = "shopSearchHistory";
    public static final String FLEA_SEARCH_HISTORY ="fleaSearchHistory";
    public static final String LIANGHAO_SEARCH_HISTORY = "lianghaoSearchHistory";
    public static final String ALREADY_READ_YINSISHENGMING = "alreadyReadYinsi";
    public static final String IS_MERCHANT = "is_merchant";
    public static final String FLEA_CATEGORY_LIST = "fleaCategoryList";
    public static final String Merchant_CATEGORY_LIST = "merchantCategoryList";

    public static final String INVITE_CODE = "invite_code";
    public static final String INVITE_QRCODE = "invite_qrcode";
    public static final String INVITE_NUM = "invite_num";
    public static final String INVITE_UID = "invite_uid";

    public static final String IS_CITY_PARTNER = "is_city_partner";

    public static final String ALREADY_SHOW_REAL_NAME_SUCCESS = "alreadyShowRealNameSuccess";

    public static final String PAY_PASSWORD = "payPassword";

    public static final String USER_LEVEL = "user_level";

    public static final String IS_AUTH = "is_auth";

    public static final String OPEN_PERSONAL = "openPersonal";

    public static final String USER_INFO = "userInfo";

    /**
     * Stored under "firstOpenTaskCenter" despite the constant's name, so raw lookups must use that
     * string.
     */
    public static final String ALREADY_OPEN_TASK_CENTER = "firstOpenTaskCenter";

    public static final String LABEL = "label";

    public static final String BASE_ACTIVE = "base_active";
    public static  final String EXTRA_ACTIVE = "extra_active";
    public static  final String USER_SHARE_NUMBER = "share_number";
    public static  final String OPEN_PUSH = "openPush";
    public static  final String UPDATE_PAY_PWD = "updated_pay_pwd";
}
