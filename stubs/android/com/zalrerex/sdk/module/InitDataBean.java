// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.module;

import org.json.JSONObject;

/** The room's state on entry and the commands that bring a live room to its present state. */
public class InitDataBean {
    private String action;
    private String step1;
    private String step2;

    public static InitDataBean from(JSONObject json) {
        if (json == null) return null;
        InitDataBean bean = new InitDataBean();
        bean.action = json.optString("action");
        bean.step1 = json.optString("step1", null);
        bean.step2 = json.optString("step2", null);
        return bean;
    }

    public String getAction() { return action; }
}
