/*
 * A host record parsed by from(). It returns null for null input, empty strings for missing keys,
 * and has no setters.
 */
package com.zalrerex.sdk.module;

import org.json.JSONObject;

/** The room's host. */
public class ZhuBo {
    private String nickname;
    private String p150;
    private String intro;

    public static ZhuBo from(JSONObject json) {
        if (json == null) return null;
        ZhuBo zhuBo = new ZhuBo();
        zhuBo.nickname = json.optString("nickname");
        zhuBo.p150 = json.optString("p150");
        zhuBo.intro = json.optString("intro");
        return zhuBo;
    }

    public String getNickname() { return nickname; }

    public String getP150() { return p150; }

    public String getIntro() { return intro; }
}
