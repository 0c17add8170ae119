/* Stand-in for the Easemob customer-service UI module (com.hyphenate:kefu-easeui): not served by the
   registry; written from the app's calls. build() targets the stand-in chat screen
   com.hyphenate.helpdesk.easeui.ui.ChatActivity. */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.hyphenate.helpdesk.model.AgentIdentityInfo;

public class IntentBuilder {

    private final Context context;
    private String serviceIMNumber;
    private AgentIdentityInfo scheduleAgent;
    private boolean showUserNick = true;
    private String titleName;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setScheduleAgent(AgentIdentityInfo agent) {
        this.scheduleAgent = agent;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(ChatActivity.EXTRA_SERVICE_IM_NUMBER, serviceIMNumber);
        if (scheduleAgent != null) {
            intent.putExtra(ChatActivity.EXTRA_AGENT_NAME, scheduleAgent.getAgentName());
        }
        intent.putExtra(ChatActivity.EXTRA_SHOW_USER_NICK, showUserNick);
        intent.putExtra(ChatActivity.EXTRA_TITLE_NAME, titleName);
        return intent;
    }
}
