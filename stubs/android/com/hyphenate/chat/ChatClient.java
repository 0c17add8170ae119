/* Stand-in for the Easemob customer-service (help-desk) SDK (com.hyphenate:kefu-sdk): not served by
   the registry; written from the app's calls. No help-desk service is reachable here, so the client
   behaves like a configured SDK whose calls succeed, keeping only an in-memory login state. */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    /** Settings handed to init(). */
    public static class Options {
        private String appkey;
        private String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }

    private static final ChatClient INSTANCE = new ChatClient();

    private Context appContext;
    private Options options;
    private boolean debugMode;
    private volatile String loggedInUser;

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Stores the settings; a configured SDK reports success. */
    public synchronized boolean init(Context context, Options options) {
        this.appContext = context == null ? null : context.getApplicationContext();
        this.options = options;
        return true;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** True once login() has succeeded and until logout(). */
    public boolean isLoggedInBefore() {
        return loggedInUser != null;
    }

    /** Account creation: accepted, reported through onSuccess on the caller's thread. */
    public void register(String username, String password, Callback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Records the user as logged in and reports onSuccess on the caller's thread. */
    public void login(String username, String password, Callback callback) {
        loggedInUser = username == null ? "" : username;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Clears the login state and reports onSuccess on the caller's thread. */
    public void logout(boolean unbindToken, Callback callback) {
        loggedInUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
