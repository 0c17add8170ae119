/*
 * Serves as the application class and as a process-wide static store for session values, the
 * current user as LiveData, permission and project lists, contact online status and a dictionary
 * index of server parameters. onCreate must run before most static helpers, because it sets the
 * instance that the SharedPreferences getters read and creates the contact status list. Startup
 * also applies the saved language, registers a Logger adapter, sets the IM Retrofit base address,
 * starts the X5 WebView core and sets a hidden-API warning flag. The LiveData and list holders are
 * created lazily by their getters, so all callers share one instance per process.
 */
package com.evlavik.common.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.evlavik.common.base.bean.VouchersListResponseParam;
import com.evlavik.common.model.event.EventMessage;
import com.evlavik.common.model.local.LocalRepository;
import com.evlavik.common.model.request.SystemPermsListResponseParam;
import com.evlavik.common.model.response.ContactListParam;
import com.evlavik.common.model.response.DataResponseParam;
import com.evlavik.common.model.response.ProjectListResponseParam;
import com.evlavik.common.model.response.UserInfoResponseParam;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.http.retrofit.RetrofitFactory;
import com.evlavik.model.response.course.CourseCateListResponseParam;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.smtt.sdk.QbSdk;
import com.wanjian.cockroach.Cockroach;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields are static, so their values live only as long as the process and start empty again when
 * it is recreated.
 */
public class BaseApp extends MultiDexApplication {
    private static final String TAG = "BaseApp";
    private static BaseApp inst;
    private static String previewUrl;
    private static String headImg;
    private static String model2DUrl;
    private static String modelViewUrl;
    private static String sessionID;
    private static String region;
    private static String bucket;
    private static String userSig;
    private static String chatAppid;
    /**
     * Stays null until getUser_2 first runs, which seeds it from the local repository.
     */
    private static MutableLiveData<UserInfoResponseParam> user;
    /**
     * Created in onCreate, so setLoginId and setLoginIdOut throw a NullPointerException if called
     * before it.
     */
    private static List<ContactListParam> loginIdList;
    private static String chatId;
    private static List<CourseCateListResponseParam> courseCateListResponseParamList;
    private static List<String> paramList = null;
    /**
     * Filled by the observer that onCreate registers on DATAObserver; each posted map is merged
     * in, and a repeated key takes the newer value.
     */
    private static HashMap<String, Object> DATA_INDEX = null;
    private static List<DataResponseParam> DATA_LIST = null;
    private static MutableLiveData<HashMap<String, Object>> DATAObserver;
    private static MutableLiveData<VouchersListResponseParam> vouchersInfo;
    /**
     * Created on first call without locking; onCreate makes that first call on the main thread,
     * before it registers its observer.
     */
    public static MutableLiveData<HashMap<String, Object>> getDATAObserver() {
        if (DATAObserver == null) {
            DATAObserver = new MutableLiveData<>();
        }
        return DATAObserver;
    }
    public static MutableLiveData<VouchersListResponseParam> getVouchersInfo(){
        if(vouchersInfo==null){
            vouchersInfo = new MutableLiveData<>();
        }
        return vouchersInfo;
    }

    private static MutableLiveData<String> orderAdd;
    public static MutableLiveData<String> getOrderAdd() {
        if (orderAdd == null) {
            orderAdd = new MutableLiveData<>();
        }
        return orderAdd;
    }



    private static List<SystemPermsListResponseParam> projectPermsList;
    /**
     * Never returns null: if unset, or reset by setProjectPermsList(null), a new empty list is
     * stored and returned, so items a caller adds to it are kept.
     */
    public static List<SystemPermsListResponseParam> getProjectPermsList(){
        if(projectPermsList==null){
            projectPermsList = new ArrayList<>();
        }
        return projectPermsList;
    }
    public static void setProjectPermsList(List<SystemPermsListResponseParam> projectPermsList){
       com.evlavik.common.base.BaseApp.projectPermsList=projectPermsList;
    }

    private static boolean isManager;
    public static boolean isIsManager() {
        return isManager;
    }

    public static void setIsManager(boolean isManager) {
        BaseApp.isManager = isManager;
    }

    private static List<SystemPermsListResponseParam> sysPermsList;
    /**
     * Follows the same lazy empty-list rule as getProjectPermsList.
     */
    public static List<SystemPermsListResponseParam> getSysPermsList(){
        if(sysPermsList==null){
            sysPermsList = new ArrayList<>();
        }
        return sysPermsList;
    }
    public static void setSysPermsList(List<SystemPermsListResponseParam> sysPermsList){
       BaseApp.sysPermsList=sysPermsList;
    }


    private static List<ProjectListResponseParam> projectList;

    /**
     * Follows the same lazy empty-list rule as getProjectPermsList; setProjectList stores the
     * caller's list as given.
     */
    public static List<ProjectListResponseParam> getProjectList() {
        if(projectList==null){
            projectList=new ArrayList<>();
        }
        return projectList;
    }

    public static void setProjectList(List<ProjectListResponseParam> projectList) {
        BaseApp.projectList = projectList;
    }


    private static String defaultProjectId;

    public static String getDefaultProject() {
        return defaultProjectId;
    }

    public static void setDefaultProject(String defaultProjectId) {
        BaseApp.defaultProjectId = defaultProjectId;
    }

    private static int softKeyBoardHeight;

    public static int getSoftKeyBoardHeight() {
        return softKeyBoardHeight;
    }

    public static void setSoftKeyBoardHeight(int softKeyBoardHeight) {
        BaseApp.softKeyBoardHeight = softKeyBoardHeight;
    }

    private static String cgid;

    public static String getCgid() {
        return cgid;
    }

    public static void setCgid(String cgid) {
        BaseApp.cgid = cgid;
    }

    public static BaseApp getInst() {
        return inst;
    }

    public static String getPreviewUrl() {
        return previewUrl;
    }

    public static void setPreviewUrl(String previewUrl) {
        BaseApp.previewUrl = previewUrl;
    }

    public static String getHeadImg() {
        return headImg;
    }

    public static void setHeadImg(String headImg) {
        BaseApp.headImg = headImg;
    }

    public static String getModel2DUrl() {
        return model2DUrl;
    }

    public static void setModel2DUrl(String model2DUrl) {
        BaseApp.model2DUrl = model2DUrl;
    }

    public static String getModelViewUrl() {
        return modelViewUrl;
    }

    public static void setModelViewUrl(String modelViewUrl) {
        BaseApp.modelViewUrl = modelViewUrl;
    }

    public static String getSessionID() {
        return sessionID;
    }

    public static void setSessionID(String sessionID) {
        BaseApp.sessionID = sessionID;
    }

    public static String getRegion() {
        return region;
    }

    public static void setRegion(String region) {
        BaseApp.region = region;
    }

    public static String getBucket() {
        return bucket;
    }

    public static void setBucket(String bucket) {
        BaseApp.bucket = bucket;
    }

    public static String getUserSig() {
        return userSig;
    }

    public static void setUserSig(String userSig) {
        BaseApp.userSig = userSig;
    }

    public static String getChatAppid() {
        return chatAppid;
    }

    public static void setChatAppid(String chatAppid) {
        BaseApp.chatAppid = chatAppid;
    }

    /**
     * On first call builds the holder and, if the local repository has a saved user, sets it as
     * the value. LiveData.setValue must run on the main thread, so the first call has to come from
     * there.
     */
    public static MutableLiveData<UserInfoResponseParam> getUser_2() {
        if (user == null) {
            user = new MutableLiveData<>();
            UserInfoResponseParam u = LocalRepository.getInstance().getUser();
            if (u != null) {
                user.setValue(u);
            }
        }
        return user;
    }


    /**
     * Replacing the holder means observers attached to the old instance see no later updates.
     */
    public static void setUser(MutableLiveData<UserInfoResponseParam> user) {
        BaseApp.user = user;
    }


    public static List<ContactListParam> getLoginIdList() {

        return loginIdList;
    }

    // 设置离线时的列表值
    public static void setLoginIdOut(String Id) {
        // With an empty list nothing is recorded, unlike setLoginId, which adds the first entry.
        if (loginIdList.size() == 0) {

        } else {
            // 判断是否存在
            int a = -1;
            for (int i = 0; i < loginIdList.size(); i++) {
                // Matches by comparing Id with the decimal text of each stored id; when no entry
                // matches, Integer.valueOf builds the new one and throws NumberFormatException for
                // non-numeric Id.
                if (Id.equals(String.valueOf(loginIdList.get(i).getId()))) {
                    a = i;
                    loginIdList.get(i).setStatus("offline");
                    break;
                }
            }
            // a stays -1 only when nothing matched: with ids 3 and 5 stored and Id "8", an offline
            // entry for 8 is appended.
            if (a == -1) {
                ContactListParam c = new ContactListParam();
                c.setStatus("offline");
                c.setId(Integer.valueOf(Id));
                loginIdList.add(c);
            }
        }


    }


    public static void setLoginId(String Id) {
        // Built before the search, so a non-numeric Id fails at Integer.valueOf before the list is
        // touched. Example: list holds 5 offline; setLoginId("5") flips it to online, while
        // setLoginId("8") appends 8 as online.
        ContactListParam c = new ContactListParam();
        c.setStatus("online");
        c.setId(Integer.valueOf(Id));
        if(loginIdList.size()==0){
            loginIdList.add(c);
        }else{
            // 判断是否存在
            int a = -1;
            for(int i=0;i<loginIdList.size();i++){
                if(Id.equals(String.valueOf(loginIdList.get(i).getId()))){
                    a=i;
                    loginIdList.get(i).setStatus("online");
                    break;
                }
            }
            if(a==-1){
                loginIdList.add(c);
            }
        }

    }

    public static String getChatId() {
        return chatId;
    }

    public static void setChatId(String chatId) {
        BaseApp.chatId = chatId;
    }

    /**
     * 课程分类集合
     *
     * @return
     */
    public static List<CourseCateListResponseParam> getCourseCateListResponseParamList() {
        return courseCateListResponseParamList;
    }

    public static void setCourseType(List<CourseCateListResponseParam> m) {
        courseCateListResponseParamList = m;
    }


    @Override
    public void onTerminate() {
        //解绑捕获异常
        Cockroach.uninstall();
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has gone out of view; the
        // EventMessage with code 101 goes to subscribers of the default EventBus.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            /**
             * 进入后台运行
             */
            DMLog.d("app进入后台运行");
            EventBus.getDefault().post(new EventMessage(101, "关闭socket"));

        }
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files right after the base context is attached, before
        // onCreate loads classes that may live in them.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because bilingual and the SharedPreferences helpers dereference inst.
        inst = this;
        // Dictionary maps posted by the presenters become the index the screens read.
        getDATAObserver().observeForever(map -> getDataIndex().putAll(map));
        DMLog.setShow(false);
        // Must exist before any setLoginId or setLoginIdOut call.
        loginIdList = new ArrayList<>();
        bilingual();//根据保存的语言设置切换
        // isLoggable returns false for every priority, so Logger drops what reaches this adapter;
        // when printing, it would write through LogCatStrategy below.
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().logStrategy(new LogCatStrategy()).tag("DMLog").methodCount(1).showThreadInfo(false).build()) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });

//将此实例的URL地址初始化
        RetrofitFactory.setImRetrofit("http://api.example/hsyp_interface7/");


        // Starts loading the X5 core asynchronously; the result is only logged in the callback.
        initX5();
        // Runs last; each reflective step catches its own exceptions, so a failure here never
        // stops startup.
        closeAndroidPDialog();  // 处理提示底部框的问题
    }

    /**
     * 初始化x5内核
     */
    private void initX5() {
        //允许在非wifi情况下下载x5内核
        QbSdk.setDownloadWithoutWifi(true);
        //预初始化
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            //x5內核初始化完成的回调
            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("DMLog", " x5内核加载onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {

            }
        });

    }

    /**
     * 关闭Android P上调用隐藏API时的警告弹窗
     */
    private void closeAndroidPDialog() {
        try {
            // Looks up the PackageParser$Package constructor taking a String and makes it
            // accessible; if the class or constructor is absent the exception is printed and the
            // next block still runs.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread through its static method and sets its
            // mHiddenApiWarningShown field to true, so the platform treats the hidden-API warning
            // as already shown.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 根据进程id获取进程名
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }


    /**
     * 获取用户信息
     *
     * @return
     */
    public static SharedPreferences getAppUserSharedPreferences() {
        // Reads inst, so any call before onCreate throws a NullPointerException; the same holds
        // for the other preference getters below.
        return inst.getSharedPreferences(Constants.Keys.APP_INFO, MODE_PRIVATE);
    }

    /**
     * 广告信息
     * @return
     */
    public static SharedPreferences getAdInfo(){
        return  inst.getSharedPreferences(Constants.Keys.AD_INFO, MODE_PRIVATE);
    }
    /**
     * 登录时间
     * @return
     */
    public static SharedPreferences getLoginTime() {
        return  inst.getSharedPreferences(Constants.Keys.APP_LOGIN_TIME, MODE_PRIVATE);
    }
    /**观看时间*/
    public static SharedPreferences getStudyTime() {
        // Opens the same preference file as getLoginTime, so keys written through either one are
        // visible through the other.
        return  inst.getSharedPreferences(Constants.Keys.APP_LOGIN_TIME, MODE_PRIVATE);
    }

    public static String getVersionName() {
        return "3.2.0";
    }

    public static int getVersionCode() {
        return 1;
    }

    /**
     * 获取参数集合
     *
     * @return
     */
    public static List<String> getDataParam() {
        // Builds the key list once, on first call, and returns that same mutable list afterwards;
        // keys keep the order they are added in here.
        if (null == paramList) {
            paramList = new ArrayList<String>();
            paramList.add("RESOURCE_PATH");  //素材服务器地址
            paramList.add("ALIYUN_UPLOAD_BUCKETNMAE");  //阿里云上传相关bucket（正式）
            paramList.add("ALIYUN_UPLOAD_ENDPOINT");  //阿里云上传相关ENDPOINT（正式）
            paramList.add("ALIYUN_UPLOAD_ID");  //阿里云access-id
            paramList.add("ALIYUN_UPLOAD_KEY");  //阿里云access-key
            paramList.add("MEMBER_IMG");  //会员头像默认图
            paramList.add("SHARE_REGISTER_URL");  //通用分享地址

            paramList.add("AD_IMG");  //android广告图
            paramList.add("WEIXIN_PAY_NOTIFY_URL");  //微信支付成功回调地址
            paramList.add("DIC_IMG");  //默认图
            paramList.add("ORDER_IMG");  //取消订单灰色图标
            paramList.add("NEWBIE_ GUIDE");  //新手引导图
            paramList.add("MIN_UC");  //最小光币
            paramList.add("GOODS_IMG");  //默认商品图
            paramList.add("WFJS"); //玩法介绍
            paramList.add("ZFB_IMG"); //支付宝收款二维码
            paramList.add("WX_IMG"); //微信收款二维码

            paramList.add("BANKNO"); //收款银行卡号
            paramList.add("BANKNAME"); //收款银行
            paramList.add("BANKUSERNAME"); //收款银行账户名
            paramList.add("YSZC"); //隐私政策
            paramList.add("ZMXY"); //会员注册协议
            paramList.add("YHXY"); //充值说明
            paramList.add("PLAY_PHONE"); //平台联系电话

            paramList.add("EXCHANGE_AGREEMENT"); //转麦协议
            paramList.add("TEN"); //10转麦成功奖分
            paramList.add("THIRTY"); //30转麦成功奖分
            paramList.add("SIXTY"); //60转麦成功奖分
            paramList.add("TIMEOUT_NOPAY"); //下单未支付取消分钟

            paramList.add("VR_URL"); //VR连接

            paramList.add("ZB_IMG");  //直播间默认海报图

            paramList.add("SHOP_IMG"); //空店铺banner图

            paramList.add("FLEA_KD100_COM"); //跳蚤市场快递公司
            paramList.add("BANNER_IMG"); //底部banner图
            paramList.add("ALIYUN_UPLOAD_BUCKETNMAE_OCR"); //阿里照片识别上传相关bucket（正式）
            paramList.add("ALIYUN_UPLOAD_ENDPOINT_OCR"); //阿里照片识别上传相关ENDPOINT（正式）
            paramList.add("OCR_IMG"); //阿里识别请求图片

            paramList.add("SHOW_UC");

            paramList.add("SHOW_DAYS");

            /****
             * 靓号相关提示说明
             */
            paramList.add("ZHUANMAIXIEYI"); //转麦相关协议
            paramList.add("LIANGHAO_GUIZE"); //挂靓号相关规则
            paramList.add("QIANDAOGUIZE"); //签到规则
            paramList.add("LIANGHAO_QIANYI"); //靓号签约协议

            paramList.add("UCDOU");
            paramList.add("YUN_SHOUYE");
            paramList.add("YUN_JIFEN");
            paramList.add("YUN_DINGDAN");
        }
        return paramList;
    }

    /**
     * The whole method holds the class lock, so the index is created once and every caller gets
     * that same map.
     */
    public static synchronized HashMap<String, Object> getDataIndex() {
        if (DATA_INDEX == null) {
            synchronized (BaseApp.class) {
                if (DATA_INDEX == null) {
                    DATA_INDEX = new HashMap<String, Object>();
                }
            }
        }
        return DATA_INDEX;
    }

    public static List<DataResponseParam> getDataList() {
        return DATA_LIST;
    }

    /**
     * Stores the caller's list reference, with no copy, so the caller's later changes show up
     * here.
     */
    public static void setDataList(List<DataResponseParam> m) {
        DATA_LIST = m;
    }


    /**
     * 获取用户信息密码
     *
     * @return
     */
    public static SharedPreferences getAppUserSharedPreferencespassword() {
        return inst.getSharedPreferences("app_password", 4);
    }

    /**
     * 获取用户信息token
     *
     * @return
     */
    public static SharedPreferences getAppUserSharedPreferencesToken() {
        return inst.getSharedPreferences("app_token", MODE_PRIVATE);
    }


    /**
     * 多语言切换
     */
    SharedPreferences sharedPreferencespassword;

    /**
     * Reads "isbilingual" from the password preference file: a missing value or "0" selects
     * simplified Chinese, and any other value selects English. The locale is then pushed into the
     * application Resources. It sets inst itself because the preference getter dereferences it.
     */
    private void bilingual() {
        BaseApp.inst = this;
        sharedPreferencespassword = BaseApp.getAppUserSharedPreferencespassword();

        Resources resources = this.getResources();// 获得res资源对象

        Configuration config = getResources().getConfiguration();// 获得设置对象

        DisplayMetrics dm = getResources().getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。

        if (sharedPreferencespassword.getString("isbilingual", "0").equals("0")) {
            config.locale = Locale.SIMPLIFIED_CHINESE;

        } else {
            config.locale = Locale.ENGLISH; // 英文
        }
        resources.updateConfiguration(config, dm);

    }
    /**
     * Writes each Logger line to Logcat with a one-digit prefix on the tag, and each prefix
     * differs from the one before.
     */
    public static class LogCatStrategy implements LogStrategy {
        private int last;

        @Override
        public void log(int priority, String tag, String message) {
            Log.println(priority, randomKey() + tag, message);
        }

        private String randomKey() {
            // random is in 0..9; a repeat moves on to the next digit, with 9 wrapping to 0.
            // Example: last 9 and random 9 gives 10 % 10 = 0. last starts at 0, so the first
            // prefix is never 0.
            int random = (int) (10 * Math.random());
            if (random == last) {
                random += 1;
                random %= 10;
            }
            last = random;
            return String.valueOf(random);
        }
    }
}
