// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.module;

public class ExtBean {
    private final String avatarHost;
    private final String defaultAvatar;

    public ExtBean(String avatarHost, String defaultAvatar) {
        this.avatarHost = avatarHost;
        this.defaultAvatar = defaultAvatar;
    }

    public String getAvatarHost() { return avatarHost; }

    public String getDefaultAvatar() { return defaultAvatar; }
}
