/* Stand-in for ImmersionBar 2.x (com.gyf.barlibrary:barlibrary): not served by the registry; written
   from the app's calls. Every call is handed to the served ImmersionBar 3.x
   (com.geyifeng.immersionbar:immersionbar, package com.gyf.immersionbar), which offers the same
   ones. */
package com.gyf.barlibrary;

import androidx.fragment.app.Fragment;

public class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar delegate;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar delegate) {
        this.delegate = delegate;
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment));
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        delegate.fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        delegate.statusBarDarkFont(isDarkFont);
        return this;
    }

    public void init() {
        delegate.init();
    }
}
