/*
 * Configures process-wide libraries once, when the application starts. The companion init
 * registers default header and footer factories for every SmartRefreshLayout. onCreate stores the
 * application context, then in order sets up crash reporting, shared preferences, the trade SDK,
 * the chat client and its UI, the OkGo HTTP stack and DialogX. mContext is shared static state
 * that the header factory reads for its colour, so headers must be created only after onCreate has
 * assigned it. getProcessName reads the process name from /proc so crash reports are limited to
 * one process.
 */
package com.evlavik.hsyp.base

import android.content.Context
import android.os.Process
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback
import com.evlavik.common.SharedPreferencesUtils
import com.evlavik.common.base.BaseApp
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.http.ServerAddress
import com.evlavik.hsyp.R
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.easeui.UIProvider
import com.kongzue.dialogx.DialogX
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.cookie.CookieJarImpl
import com.lzy.okgo.cookie.store.SPCookieStore
import com.lzy.okgo.https.HttpsUtils
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.HttpHeaders
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.security.KeyStore
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class HSYPApplication : BaseApp() {
    companion object {
        /**
         * Assigned at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context

        init {
            // The factory runs each time a layout needs a header; its colour comes from mContext,
            // not from the context passed in.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                MaterialHeader(
                    context
                ).setColorSchemeColors(ContextCompat.getColor(mContext, R.color.baseRed))
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
                //指定为经典Footer
                ClassicsFooter(context).setDrawableSize(20f)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup, so code run by the initialisers below can read it.
        mContext = this
        initBugly()

        SharedPreferencesUtils.getInstance(this,"ls")
        val initValues: MutableMap<String, Any> = HashMap()
        initValues["open4GDownload"] = true

        // 初始化阿里百川
        AlibcTradeSDK.asyncInit(this, object : AlibcTradeInitCallback {
            override fun onSuccess() {
                DMLog.d("淘宝百川初始化成功")
            }

            override fun onFailure(code: Int, msg: String) {
                DMLog.d("淘宝百川初始化失败")
            }
        })
        val options = ChatClient.Options()
        options.setAppkey("YOUR_EASEMOB_APP_KEY")
        options.setTenantId("YOUR_TENANT_ID")
        // init returns a Boolean, and the debug flag and UI module are set only when it is true.
        val resultCode = ChatClient.getInstance().init(this, options)
        // A failed chat init skips only the chat setup; OkGo and DialogX are still initialised.
        if (resultCode) {
            ChatClient.getInstance().setDebugMode(true)

            //初始化环信UI模块
            UIProvider.getInstance().init(this)
        }

        initOkGo()
        //初始化DialogX
        initDialog()
    }

    private fun initBugly() {
        // 获取当前包名
        val packageName: String = this.getApplicationContext().getPackageName()
        // 获取当前进程名
        val processName: String? = getProcessName(Process.myPid())
        // 设置是否为上报进程
        val strategy = CrashReport.UserStrategy(this.getApplicationContext())
        // Reports upload only from a process whose name equals the package name, or whose name
        // could not be read. A secondary process named like "pkg:push" gets false.
        strategy.setUploadProcess(processName == null || processName == packageName)
        // 初始化Bugly
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
        CrashReport.setUserSceneTag(applicationContext, 200205)
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            // This can be null for an empty file, or an empty string, which upload selection
            // treats as a non-main process.
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }

    private fun initDialog() {
        DialogX.init(this)
    }

    private fun initOkGo() {
        val builder = OkHttpClient.Builder()
        OkGo.getInstance().init(this) // 必须调用初始化
        val interceptor = HttpLoggingInterceptor("OkGo")
        // log打印级别，决定了log显示的详细程度
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)

        // log颜色级别，决定了log在控制台显示的颜色
        interceptor.setColorLevel(Level.INFO)
        builder.addInterceptor(interceptor)
        // Application interceptors run in the order added, so the logger sees each request before
        // ServerAddress's interceptor does.
        builder.addInterceptor(ServerAddress.interceptor())

        //全局的读取超时时间
        builder.readTimeout(15000L, TimeUnit.MILLISECONDS)
        //全局的写入超时时间
        builder.writeTimeout(15000L, TimeUnit.MILLISECONDS)
        //全局的连接超时时间
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS)

        //使用sp保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(CookieJarImpl(SPCookieStore(this)))

        // 使用系统默认的信任规则校验服务端证书
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the platform's default trusted certificates; the
        // next line takes the first manager as the X509 one.
        trustManagerFactory.init(null as KeyStore?)
        val systemTrustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
        val sslParams1 = HttpsUtils.getSslSocketFactory(systemTrustManager)

        val sslSocketFactory: SSLSocketFactory = sslParams1.sSLSocketFactory

        val trustManager: X509TrustManager = sslParams1.trustManager

        builder.sslSocketFactory(sslSocketFactory, trustManager)

        //全局公共头
        val headers = HttpHeaders()
        // These headers go out on every request sent through OkGo.
        headers.put("Content-Type", "application/json")
        headers.put("c", "YOUR_API_KEY")

        // The client is built here, so builder changes after this point would not reach OkGo.
        var go: OkGo =
            OkGo.getInstance().init(this)
            .setOkHttpClient(builder.build())
            .setCacheMode(CacheMode.NO_CACHE)
            .addCommonHeaders(headers) //全局公共头
            .setCacheTime(-1)
        // A count of 0 turns off automatic retries of failed requests.
        go.setRetryCount(0) //重试次数，不需要可以设置为0
    }

}
