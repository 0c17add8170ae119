/* Stand-in for AgentWeb (com.just.agentweb:agentweb): not served by the registry; written from the
   app's calls. */
package com.just.agentweb;

import android.webkit.WebSettings;

/** Access to the WebView's settings. */
public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
