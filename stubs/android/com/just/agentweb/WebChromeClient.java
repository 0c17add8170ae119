/* Stand-in for AgentWeb (com.just.agentweb:agentweb): not served by the registry; written from the
   app's calls. */
package com.just.agentweb;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebChromeClient the app extends. When AgentWeb shows its default progress indicator, this client
 * drives it from onProgressChanged.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    ProgressBar indicator;

    public WebChromeClient() {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    /** Legacy (pre-Android 5) file chooser request, with a capture hint. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }

    /** Legacy (pre-Android 5) file chooser request: not handled here, so no file is chosen. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (uploadMsg != null) {
            uploadMsg.onReceiveValue(null);
        }
    }
}
