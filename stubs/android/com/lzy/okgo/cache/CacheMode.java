/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.cache;

/** Cache policy. Only NO_CACHE is used by the app (and is the only behaviour). */
public enum CacheMode {
    NO_CACHE
}
