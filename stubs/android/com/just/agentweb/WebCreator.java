/* Stand-in for AgentWeb (com.just.agentweb:agentweb): not served by the registry; written from the
   app's calls. */
package com.just.agentweb;

import android.webkit.WebView;

/** Gives access to the WebView AgentWeb created. */
public interface WebCreator {
    WebView getWebView();
}
