/*
 * Shows a web page inside an AgentWeb view and lets the page pick files through the system
 * chooser. The page is built by ServerAddress.page from the URL extra. Lifecycle and key events
 * are forwarded to the web view. Back steps through web history first and closes the activity only
 * when there is no page to go back to. ZpWebChromeClient calls back into this activity when a page
 * asks for a file. The activity stores the page's ValueCallback, launches a picker under a request
 * code, and onActivityResult hands the result to that stored callback and clears it.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import com.evlavik.common.utils.http.ServerAddress
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.utils.ZpWebChromeClient
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb

class WebViewActivity: BaseInternetActivity(), ZpWebChromeClient.OpenFileChooserCallBack {

    /**
     * Lazy, so the extra is read on first use, after the intent is available. It is null when the
     * extra is missing, and it is passed to ServerAddress.page as it stands.
     */
    private val mUrl by lazy { intent.getStringExtra(IntentKey.URL) }
    private val mTitle by lazy { intent.getStringExtra(IntentKey.TITLE) }

    private var mAgentWeb: AgentWeb? = null
    private var mWebChromeClient: ZpWebChromeClient? = null

    override fun setLayoutResourceId(): Int = R.layout.activity_web

    override fun needLoadingView(): Boolean = false

    override fun initAllViews() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .titleBar(findViewById<View>(R.id.mTitleLayout))
            .statusBarDarkFont(true)
            .init()

        // The title is set only when the extra is present; otherwise the layout's own title text
        // stays.
        mTitle?.let { setTopTitle(it) }

        // The callback is attached before the client is given to AgentWeb, so a file request from
        // the first loaded page already reaches this activity.
        mWebChromeClient = ZpWebChromeClient()
        mWebChromeClient?.setOpenFileChooserCallBack(this)
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById<LinearLayout>(R.id.mContainerLayout), LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(mWebChromeClient)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(ServerAddress.page(mUrl))
        // Wide viewport plus overview mode fit the page to the screen width. LOAD_NO_CACHE makes
        // every load come from the network rather than from the cache.
        mAgentWeb?.let {
            it.agentWebSettings?.webSettings?.useWideViewPort = true
            it.agentWebSettings?.webSettings?.loadWithOverviewMode = true
            it.agentWebSettings?.webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    override fun initViewsListener() {
        // back() returns true when it moved back in web history; only a false result closes the
        // screen.
        findViewById<ImageView>(R.id.mBackIv).setOnClickListener {
            if (!(mAgentWeb?.back() ?: throw KotlinNullPointerException())) {
                finish()
            }
        }
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    /**
     * Keys the web view consumes, such as back while it has history, stop here; all other keys get
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (mAgentWeb?.handleKeyEvent(keyCode, event) == true) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onBackPressed() {
        if (!(mAgentWeb?.back() ?: throw KotlinNullPointerException())) {
            finish()
        }
        super.onBackPressed()
    }

    val REQUEST_SELECT_FILE_CODE = 100
    private val REQUEST_FILE_CHOOSER_CODE = 101
    private val REQUEST_FILE_CAMERA_CODE = 102
    /**
     * mUploadMsg serves the single-Uri chooser path and mUploadMsgs the Uri-array path. Each holds
     * one pending request until its result is delivered, and is then cleared.
     */
    private var mUploadMsg: ValueCallback<Uri>? = null
    private var mUploadMsgs: ValueCallback<Array<Uri>>? = null

    /**
     * The single-file path ignores acceptType and opens a generic picker for any MIME type.
     */
    override fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
        mUploadMsg = uploadMsg
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        startActivityForResult(Intent.createChooser(intent, "File Browser"), REQUEST_FILE_CHOOSER_CODE)
    }

    override fun showFileChooserCallBack(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) {
        // A still-pending array request is answered with null before it is replaced, so no page
        // callback is left without a value.
        if (mUploadMsgs != null) {
            mUploadMsgs!!.onReceiveValue(null)
        }
        mUploadMsgs = filePathCallback
        // If no app can handle the chooser intent, the page gets null right away and the request
        // is dropped.
        try {
            val intent = fileChooserParams!!.createIntent()
            startActivityForResult(intent, REQUEST_SELECT_FILE_CODE)
        } catch (e: ActivityNotFoundException) {
            mUploadMsgs?.onReceiveValue(null)
            mUploadMsgs = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_FILE_CODE) {
            // FileChooserParams only exists from API 21. parseResult turns a cancel into null and
            // a picked file into a Uri array.
            if (Build.VERSION.SDK_INT >= 21) {
                mUploadMsgs?: return
                mUploadMsgs!!.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                mUploadMsgs = null
            }
        } else if (requestCode == REQUEST_FILE_CHOOSER_CODE) {
            mUploadMsg?: return
            var result: Uri? = null
            // A cancelled or empty result is still delivered, as null, so the page's request
            // completes.
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.data
            }
            mUploadMsg!!.onReceiveValue(result)
            mUploadMsg = null
        }
    }

}
