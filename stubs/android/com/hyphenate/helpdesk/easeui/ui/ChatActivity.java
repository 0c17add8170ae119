/* Stand-in for the Easemob customer-service UI module's chat screen (com.hyphenate:kefu-easeui): not
   served by the registry. No help-desk service is reachable here, so this screen only says so.
   Needs a manifest entry: <activity android:name="com.hyphenate.helpdesk.easeui.ui.ChatActivity" /> */
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class ChatActivity extends Activity {

    public static final String EXTRA_SERVICE_IM_NUMBER = "com.hyphenate.helpdesk.extra.SERVICE_IM_NUMBER";
    public static final String EXTRA_AGENT_NAME = "com.hyphenate.helpdesk.extra.AGENT_NAME";
    public static final String EXTRA_SHOW_USER_NICK = "com.hyphenate.helpdesk.extra.SHOW_USER_NICK";
    public static final String EXTRA_TITLE_NAME = "com.hyphenate.helpdesk.extra.TITLE_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        message.setTextSize(16);
        message.setText("在线客服服务在此环境中不可用\n(The help-desk chat service is not available here.)");
        setContentView(message);
    }
}
