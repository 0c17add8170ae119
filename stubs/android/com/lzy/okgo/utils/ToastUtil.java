/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lzy.okgo.OkGo;

/** Shows a short Toast with the application context given to OkGo.init (on the main thread). */
public class ToastUtil {

    public static void show(final String msg) {
        final Context context = OkGo.getInstance().getContext();
        if (context == null) {
            // OkGo.init was never called: there is no context to show a Toast with.
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
