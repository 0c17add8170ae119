/* Stand-in for Luban (top.zibin:Luban): not served by the registry; written from the app's calls. */
package top.zibin.luban;

import java.io.File;

/** Progress of a compression run; all calls arrive on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
