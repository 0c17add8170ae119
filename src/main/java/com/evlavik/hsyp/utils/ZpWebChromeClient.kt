/*
 * A WebChromeClient that forwards the page's file-upload requests to a callback registered through
 * setOpenFileChooserCallBack. The single-Uri openFileChooser path and the Uri-array
 * onShowFileChooser path each go to the callback's matching method. With no callback set, the
 * first delegates to the two-argument openFileChooser overload and the second returns false.
 */
package com.evlavik.hsyp.utils

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView

import com.just.agentweb.WebChromeClient

class ZpWebChromeClient : WebChromeClient() {

    interface OpenFileChooserCallBack {
        fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>?, acceptType: String?)
        fun showFileChooserCallBack(filePathCallback: ValueCallback<Array<Uri>>?,
                                    fileChooserParams: FileChooserParams?)
    }

    /**
     * Stays null until setOpenFileChooserCallBack is called, and it can be set back to null.
     */
    private var mOpenFileChooserCallBack: OpenFileChooserCallBack? = null


    public override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String,
                               capture: String) {
        val callBack = mOpenFileChooserCallBack
        if (callBack != null) callBack.openFileChooserCallBack(uploadMsg, acceptType)
        else openFileChooser(uploadMsg, acceptType)
    }

    override fun onShowFileChooser(webView: WebView,
                                   filePathCallback: ValueCallback<Array<Uri>>,
                                   fileChooserParams: FileChooserParams): Boolean {
        if (mOpenFileChooserCallBack != null && mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack?.showFileChooserCallBack(filePathCallback, fileChooserParams)
        }
        // Returns true only when a callback received filePathCallback, which makes that callback
        // responsible for delivering the chosen files; false leaves the request to WebView's
        // default handling.
        return mOpenFileChooserCallBack != null
    }

    /**
     * Must be called before a page opens a file input; otherwise that request takes the
     * no-callback path.
     */
    fun setOpenFileChooserCallBack(callBack: OpenFileChooserCallBack?) {
        this.mOpenFileChooserCallBack = callBack
    }

}
