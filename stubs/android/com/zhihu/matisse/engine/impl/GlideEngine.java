/* Stand-in for Matisse (com.zhihu.android:matisse): not served by the registry; written from the
   app's calls. */
package com.zhihu.matisse.engine.impl;

/**
 * Image-loading engine choice. The stand-in picker is the system chooser, which draws its own
 * thumbnails, so nothing is loaded through it.
 */
public class GlideEngine {
    public GlideEngine() {
    }
}
