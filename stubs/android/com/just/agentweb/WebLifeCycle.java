/* Stand-in for AgentWeb (com.just.agentweb:agentweb): not served by the registry; written from the
   app's calls. */
package com.just.agentweb;

/** Forwards the host's lifecycle to the WebView. */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
