/*
 * Shows an HTML body passed in the launch extras inside a WebView, with the title chosen by an
 * integer "from" extra. Extras arrive through getBundleExtras, and initViewsAndEvents attaches a
 * MainPresenter and then runs initUI, which sets the title and button visibility and hands the
 * HTML to initWebView. Page scripts call back into the activity through a JavaScript interface
 * that passes image addresses to showPic. The back button and tv_1 share one guarded click handler
 * that can route to WriteNameUI. The WebView is paused and resumed with the activity and
 * destroyed, with its cache cleared, in onDestroy.
 */
package com.evlavik.hsyp;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavik.common.base.BaseMvpActivity;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.hsyp.contract.MainContract;
import com.evlavik.hsyp.presenter.MainPresenter;
import com.evlavik.hsyp.view.name.WriteNameUI;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

public class WebDetailActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    /**
     * Holds the extras stored by getBundleExtras; initUI reads it without a null check, so it must
     * be set before initViewsAndEvents runs.
     */
    private Bundle bundle;
    @BindView(R.id.web)
    WebView webView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.bundle = extras;
    }

    @Override
    protected int getContentViewLayoutID() {
        // Parses the SDK level from the string Build.VERSION.SDK and sets a window flag before the
        // layout is inflated; any parse or window failure is swallowed, and the layout id is still
        // returned.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(16777216, 16777216);
            }
        } catch (Exception ex) {

        }
        return R.layout.activity_webview_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        initUI();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused after the activity. pauseTimers stops JavaScript timers for every
        // WebView in the process, and onResume restarts them in the reverse order.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The cache is cleared while webView still exists. The view is then destroyed and set to
        // null, so later null checks such as the one in onKeyDown see it as gone.
        QbSdk.clearAllWebViewCache(this, true);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @BindView(R.id.actionbar_back)
    ImageButton backIv;
    @BindView(R.id.title_tv_message)
    TextView titleTvMessage;
    /**
     * Screen mode read in initUI; onViewClicked reads it again so that mode 6 asks for a signature
     * before leaving.
     */
    private int from;

    @BindView(R.id.tv_1)
    TextView tv1;


    public void initUI() {
        // A missing extra defaults to 0 and falls to the last branch, which sets the generic title
        // and shows the back button. Modes 4, 5 and 6 and the fallback make the back button
        // visible here, the other modes leave it as the layout sets it, and only mode 6 shows tv1.
        from = bundle.getInt("from", 0);
        if (from == 1) {
            titleTvMessage.setText("委托协议");
        } else if (from == 2) {
            titleTvMessage.setText("隐私协议");
        } else if (from == 3) {
            titleTvMessage.setText("用户协议");
        } else if (from == 4) {
            titleTvMessage.setText("玩法介绍");
            backIv.setVisibility(View.VISIBLE);
        } else if (from == 5) {
            titleTvMessage.setText("新手指南");
            backIv.setVisibility(View.VISIBLE);
        } else if (from == 6) {
            titleTvMessage.setText("用户协议");
            backIv.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
        } else if (from == 7) {
            titleTvMessage.setText("兑换协议");
        } else if (from == 8) {
            titleTvMessage.setText("锦鲤转卖协议");
        } else {
            titleTvMessage.setText("详情");
            backIv.setVisibility(View.VISIBLE);
        }
        // The "url" extra carries HTML text rather than an address, and initWebView loads it as
        // markup.
        mIntentUrl = bundle.getString("url");
        initWebView();
    }

    private String mIntentUrl;

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);

        // Mixed-content mode exists only from API 21, so it is set only on those versions.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(-1);
        }
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false); //解决音频无法自动播放问题
        webSettings.setDomStorageEnabled(true);
        // No cache is used, so each load fetches the page's resources again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);           //解决图片不显示
        webSettings.setDisplayZoomControls(false); //隐藏webview缩放按钮

        webView.setWebViewClient(new MyWebViewClient());
        //设置点击Html图片监听
        webView.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");

        //加载html文本(主要用于文本编辑框录入的文本，保存在 mIntentUrl)
        if (!TextUtils.isEmpty(mIntentUrl) && !"null".equals(mIntentUrl)) {
            // The guard above skips null, empty and the literal text "null". The HTML goes through
            // getNewContent and is loaded with a null base URL, so relative links in it have no
            // base to resolve against.
            webView.loadDataWithBaseURL(null, getNewContent(mIntentUrl), "text/html", "utf-8", null);
        }
    }


    private class MyWebViewClient extends WebViewClient {

        /**
         * Each link loads in this same view, and returning true keeps WebView from passing it
         * elsewhere. These loads add history entries that onKeyDown steps back through.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public class JavaScriptInterface {
        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            Log.i("TAG", "响应点击事件!");
            List<String> pics = new ArrayList<>();
            Bundle bd = new Bundle();
            // With a non-empty videoList, the whole list is shown from img's index; for example,
            // list [a, b, c] with img b opens at 1. indexOf gives -1 when img is not in the list.
            // Otherwise a one-item list holding img opens at 0.
            if (videoList != null && videoList.size() > 0) {
                pics.addAll(videoList);
                bd.putInt("position", videoList.indexOf(img));
                showPic(videoList, videoList.indexOf(img));
            } else {
                pics.add(img);
                showPic(pics, 0);
            }
        }
    }

    /**
     * curId and exitTime record the last accepted click for the one-second repeat guard in
     * onViewClicked.
     */
    private int curId;
    private long exitTime;

    @OnClick({R.id.actionbar_back, R.id.tv_1})
    public void onViewClicked(View view) {
        // A repeat tap on the same view within 1000 ms is dropped and leaves exitTime unchanged.
        // For example, back tapped at 0 ms is accepted, at 800 ms it is ignored, and at 1200 ms it
        // passes again. A tap on the other view always passes and restarts the timer.
        if (curId == view.getId()) {
            long curTime = System.currentTimeMillis();
            if (curTime - exitTime <= 1000) {
                return;
            } else {
                exitTime = System.currentTimeMillis();
            }
        }
        curId = view.getId();
        exitTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.actionbar_back:
                // In mode 6, leaving needs a choice in a dialog: one button opens WriteNameUI and
                // closes this screen, and the other only closes it.
                if (from == 6) {
                    UIDefaultDialogHelper.showDefaultAskAlert(WebDetailActivity.this, "依《示例商城》相关要求，会员必须手写签名同意协议才能进入app。", "去签名", "不了，退去app", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            go(WriteNameUI.class);
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
                break;
            // initUI makes tv_1 visible only in mode 6; tapping it goes straight to WriteNameUI
            // and closes this screen.
            case R.id.tv_1:
                go(WriteNameUI.class);
                finish();
                break;
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history. The activity handles it only when there is no
        // history, or when webView is already null after onDestroy.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            int screenType = getResources().getConfiguration().orientation;
            if (screenType == Configuration.ORIENTATION_LANDSCAPE) {
                //landscape


            } else if (screenType == Configuration.ORIENTATION_PORTRAIT) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and sets the window format to translucent, in addition to the
        // window flag set in getContentViewLayoutID.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

}
