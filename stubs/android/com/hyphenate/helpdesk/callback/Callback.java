/* Stand-in for the Easemob customer-service (help-desk) SDK (com.hyphenate:kefu-sdk): not served by
   the registry; written from the app's calls. */
package com.hyphenate.helpdesk.callback;

/** Result listener for ChatClient login/register/logout. */
public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
