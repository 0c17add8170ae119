/*
 * Hosts a web page in the fragment through AgentWeb and connects the page's file-upload requests
 * to Android file pickers. The page is not loaded at view setup. It is built on the first
 * MessageEvent that arrives after registration, once the user check passes. The chooser callbacks
 * store the WebView's callback and start a picker. onActivityResult sends the picked result back
 * by request code and clears the stored callback. Lifecycle calls and the Back key are forwarded
 * to the web view.
 */
package com.evlavik.hsyp.flea.ui.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.evlavik.common.model.event.MessageEvent
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseFragment
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.utils.EventBusUtil
import com.evlavik.hsyp.utils.ZpWebChromeClient
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import kotlinx.android.synthetic.main.fragment_web.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 云店
 */
class CloudShopFragment : BaseFragment(), ZpWebChromeClient.OpenFileChooserCallBack {

    private var mAgentWeb: AgentWeb? = null
    /**
     * Single-file callback, answered through REQUEST_FILE_CHOOSER_CODE.
     */
    private var mUploadMsg: ValueCallback<Uri>? = null
    /**
     * Multi-file callback, answered through REQUEST_SELECT_FILE_CODE.
     */
    private var mUploadMsgs: ValueCallback<Array<Uri>>? = null
    private var mWebChromeClient: ZpWebChromeClient? = null
    val REQUEST_SELECT_FILE_CODE = 100


    private val REQUEST_FILE_CHOOSER_CODE = 101
    private val REQUEST_FILE_CAMERA_CODE = 102
    /**
     * Stays empty until the page is first built, and it is what stops changePage from building a
     * second web view.
     */
    private var mUrl = ""
    override fun setLayoutResourceId(): Int {
        return R.layout.fragment_web
    }


    override fun initAllViews() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init();
        // Registering also delivers a sticky MessageEvent posted earlier, so changePage can run at
        // once.
        EventBusUtil.register(this)
        mWebChromeClient = ZpWebChromeClient()
        mWebChromeClient?.setOpenFileChooserCallBack(this)

    }

    override fun initViewsListener() {

    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }
    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
        // The WebView needs focus in touch mode to get key events. A new listener is set on every
        // resume and replaces the previous one.
        val mWebView = mAgentWeb?.webCreator?.webView
        mWebView?.isFocusableInTouchMode = true
        mWebView?.requestFocus()
        mWebView?.setOnKeyListener(  object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back first steps through the page history, and the activity handles it
                        // only when AgentWeb has nothing left to go back to. The key-down is
                        // consumed either way, and all other keys pass through.
                        if (mAgentWeb != null && !mAgentWeb!!.back()) {
                            activity?.onBackPressed()
                        }
                        return true
                    }
                }
                return false
            }
        })
    }
    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }


    override fun needLoadingView(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun changePage(eventBus: MessageEvent) {
        // Runs on the main thread for any MessageEvent, whatever its content. The URL is the
        // configured string with the user id appended directly, with no separator added.
        if (UserInfo.isLoginGoLogin() && mUrl.isEmpty()) {
            mUrl = UserInfo.getConfig("YUN_SHOUYE") + UserInfo.getUserId()
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mContainerLayout, LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebChromeClient(mWebChromeClient)
                    .interceptUnkownUrl()
                    .createAgentWeb()
                    .ready()
                    .go(mUrl)
            // Wide viewport with overview mode fits the page to the screen width, and
            // LOAD_NO_CACHE fetches resources from the network instead of the cache.
            mAgentWeb?.agentWebSettings?.webSettings?.setUseWideViewPort(true)
            mAgentWeb?.agentWebSettings?.webSettings?.setLoadWithOverviewMode(true)
            mAgentWeb?.agentWebSettings?.webSettings?.setCacheMode(WebSettings.LOAD_NO_CACHE)

        }

    }
    override fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
        mUploadMsg = uploadMsg
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        startActivityForResult(Intent.createChooser(intent, "File Browser"), REQUEST_FILE_CHOOSER_CODE)
    }

    override fun showFileChooserCallBack(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?) {
        // A callback that is still pending gets null before it is replaced, so the earlier request
        // does not stay open.
        if (mUploadMsgs != null && mUploadMsgs != null) {
            mUploadMsgs!!.onReceiveValue(null)
        }
        mUploadMsgs = filePathCallback
        try {
            startActivityForResult(fileChooserParams!!.createIntent(), REQUEST_SELECT_FILE_CODE)
        } catch (e: ActivityNotFoundException) {
            mUploadMsgs?.onReceiveValue(null)
            mUploadMsgs = null
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_FILE_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadMsgs == null) {
                    return
                }
                // parseResult turns the picker result into a Uri array, or null on cancel.
                // Clearing the callback afterwards means each request is answered only once.
                mUploadMsgs?.onReceiveValue(android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                mUploadMsgs = null
            }
        } else if (requestCode == REQUEST_FILE_CHOOSER_CODE) {
            if (null == mUploadMsg) {
                return
            }
            // A cancelled pick or missing data hands null to the page, which ends that upload
            // request.
            var result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            mUploadMsg?.onReceiveValue(result)
            mUploadMsg = null
        }
    }
}
