// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.consts;

import android.content.Context;

import java.lang.ref.WeakReference;

public class MtConsts {
    public static final String DEFAULT = "default";
    public static String CHANNEL = DEFAULT;
    public static WeakReference<Context> contextSoftReference;
}
