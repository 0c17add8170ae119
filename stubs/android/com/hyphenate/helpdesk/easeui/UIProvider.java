/* Stand-in for the Easemob customer-service UI module (com.hyphenate:kefu-easeui): not served by the
   registry; written from the app's calls. */
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {

    private static final UIProvider INSTANCE = new UIProvider();

    private Context appContext;

    private UIProvider() {
    }

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context; the stand-in chat screen needs nothing else. */
    public void init(Context context) {
        this.appContext = context == null ? null : context.getApplicationContext();
    }
}
