/* Stand-in for Alibaba Baichuan trade SDK (com.alibaba.alibctrade / AlibcTradeSDK): not served by
   the registry; written from the app's calls. */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    /** Failure code for "the Taobao service is not available". */
    public static final int CODE_SERVICE_UNAVAILABLE = -1;

    private AlibcTrade() {
    }

    /**
     * Opening Taobao (app or its pages) is not possible here: nothing is opened and the failure is
     * reported through the callback instead.
     */
    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, ?> trackParams, AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(CODE_SERVICE_UNAVAILABLE, "淘宝服务不可用");
        }
    }
}
