// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.module;

import org.json.JSONObject;

/** The room's module switches as the server sent them. */
public class ModuleConfig {
    final JSONObject json;

    public ModuleConfig(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }
}
