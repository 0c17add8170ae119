// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.module;

/** Reads a module switch: enabled unless the server turned it off. */
public class ModuleConfigHelper {
    public static final String KEY_MOD_BEFORECLASS_LIVE = "mod_beforeclass_live";
    public static final String KEY_MOD_AFTERCLASS_LIVE = "mod_afterclass_live";
    public static final String KEY_MOD_SCORE_VISIBLE = "mod_score_visible";
    private final ModuleConfig config;

    public ModuleConfigHelper(ModuleConfig config) {
        this.config = config;
    }

    public boolean getModuleEnable(String key) {
        return config.json.optInt(key, 1) == 1;
    }
}
