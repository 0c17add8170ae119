/* Stand-in for AndroidAutoSize (me.jessyan:autosize): not served by the registry; written from the
   app's calls. Holds the configuration the app sets; no density adaptation is applied. */
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private volatile boolean customFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether Fragments may supply their own adaptation (via CustomAdapt). */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
