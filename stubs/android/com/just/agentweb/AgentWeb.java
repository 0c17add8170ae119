/* Stand-in for AgentWeb (com.just.agentweb:agentweb): not served by the registry; written from the
   app's calls. Creates an android.webkit.WebView inside the given parent (with an optional thin
   progress bar on top), keeps navigation inside the WebView and loads the URL. */
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public final class AgentWeb {

    private final WebView webView;
    private final View container;

    private AgentWeb(WebView webView, View container) {
        this.webView = webView;
        this.container = container;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public IAgentWebSettings getAgentWebSettings() {
        return new IAgentWebSettings() {
            @Override
            public WebSettings getWebSettings() {
                return webView.getSettings();
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                // Only the WebView's own onResume() is called here; this stub does not call
                // resumeTimers(), unlike AgentWeb's default lifecycle, which also resumes the
                // WebView timers on resume.
                webView.onResume();
            }

            @Override
            public void onPause() {
                // Only the WebView's own onPause() is called here; this stub does not call
                // pauseTimers(), unlike AgentWeb's default lifecycle, which also pauses the
                // app-wide WebView timers on pause.
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                ViewGroup parent = (ViewGroup) container.getParent();
                if (parent != null) {
                    parent.removeView(container);
                }
                webView.destroy();
            }
        };
    }

    /** Goes back in the WebView's history; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Handles the back key as back(); other keys are not handled. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }
        return false;
    }

    /** Collects the set-up and creates the WebView on createAgentWeb(). */
    public static final class AgentBuilder {
        private final Context context;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useDefaultIndicator;
        private android.webkit.WebChromeClient webChromeClient;
        private boolean interceptUnknownUrl;

        AgentBuilder(Context context) {
            this.context = context;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Shows a thin progress bar above the page while it loads. */
        public AgentBuilder useDefaultIndicator() {
            this.useDefaultIndicator = true;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        /** Links with a scheme the WebView cannot show (app links etc.) are dropped, not opened. */
        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(context);
            WebView webView = new WebView(context);
            frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            android.webkit.WebChromeClient chrome = webChromeClient;
            if (chrome == null) {
                chrome = new WebChromeClient();
            }
            if (useDefaultIndicator) {
                ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                bar.setVisibility(View.GONE);
                int height = Math.max(1, (int) (3 * context.getResources().getDisplayMetrics().density));
                frame.addView(bar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
                if (chrome instanceof WebChromeClient) {
                    ((WebChromeClient) chrome).indicator = bar;
                }
            }
            webView.setWebChromeClient(chrome);
            webView.setWebViewClient(new InnerWebViewClient(interceptUnknownUrl));

            if (parent != null) {
                if (layoutParams != null) {
                    parent.addView(frame, layoutParams);
                } else {
                    parent.addView(frame);
                }
            }
            return new PreAgentWeb(new AgentWeb(webView, frame));
        }
    }

    /** A created AgentWeb that has not loaded anything yet. */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Applies the default settings: JavaScript and DOM storage on. */
        public PreAgentWeb ready() {
            WebSettings settings = agentWeb.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            return this;
        }

        /** Loads the URL (nothing for a null or empty one) and returns the AgentWeb. */
        public AgentWeb go(String url) {
            if (url != null && url.length() > 0) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    /** Keeps page navigation inside the WebView. */
    private static final class InnerWebViewClient extends WebViewClient {
        private final boolean interceptUnknownUrl;

        InnerWebViewClient(boolean interceptUnknownUrl) {
            this.interceptUnknownUrl = interceptUnknownUrl;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldIntercept(request.getUrl());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return shouldIntercept(url == null ? null : Uri.parse(url));
        }

        private boolean shouldIntercept(Uri uri) {
            if (!interceptUnknownUrl || uri == null) {
                return false;
            }
            String scheme = uri.getScheme();
            if (scheme == null) {
                return false;
            }
            scheme = scheme.toLowerCase();
            boolean webViewCanShow = scheme.equals("http") || scheme.equals("https")
                    || scheme.equals("file") || scheme.equals("about") || scheme.equals("data")
                    || scheme.equals("javascript");
            return !webViewCanShow;
        }
    }
}
