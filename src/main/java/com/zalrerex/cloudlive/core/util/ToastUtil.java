/*
 * Shows short on-screen messages through one shared Toast. The Toast is created on the first call
 * that has a context and is reused afterwards, so each new message replaces the current text and
 * shows at once instead of queueing. Every overload fills in defaults and leads into the
 * seven-argument show: centred gravity, y offset 50, duration 0 and background -1 (none). cancel
 * hides the toast but keeps the instance for later calls.
 */
package com.zalrerex.cloudlive.core.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * 多个Toast连续显示的时间是叠加的，自定义Toast
 * 1> 显示立即刷新
 * 2> 可以改变toast的背景颜色
 * 3> 可以改变toast的偏移量
 */
public class ToastUtil {
    private static Toast toast;
    /**
     * Last x offset applied on the reuse path; it starts at 0 and is not set when the toast is
     * first created.
     */
    private static int xOffsetParams;
    private static WeakReference<Context> mContextWeakReference;

    /**
     * 最简单的用法
     */
    public static void show(Context context, String txt) {
        mContextWeakReference = new WeakReference<>(context);
        show(mContextWeakReference.get(), txt, 0, 0);
    }

    public static void show(Context context, String txt, int xOffset) {
        mContextWeakReference = new WeakReference<>(context);
        show(mContextWeakReference.get(), txt, xOffset, 0);
    }

    public static void show(final Context c, final String txt, final int xOffset, final int duration) {
        show(c, txt, Gravity.CENTER, xOffset, 50, duration);
    }

    public static void show(final Context c, String txt, int gravity, int xOffset, int yOffset, int duration) {
        show(c, txt, -1, gravity, xOffset, yOffset, duration);
    }

    /**
     * @param c               上下文
     * @param txt             显示的文本
     * @param backgroundColor 背景颜色
     * @param gravity         对齐方式
     * @param xOffset         x轴偏移
     * @param yOffset         y轴偏移
     * @param duration        显示时长
     */
    public static void show(final Context c, String txt, int backgroundColor, int gravity, int xOffset, int yOffset, int duration) {
        // Background colour and duration take effect only at creation. Later calls change the
        // text, and change gravity and offsets only when xOffset differs from xOffsetParams.
        if (toast == null) {
            if (c != null) {
                toast = Toast.makeText(c.getApplicationContext(), null, duration);

                //改变背景颜色
                if (backgroundColor != -1) {
                    int messageTextId = android.R.id.message;
                    TextView toastMessage = (TextView) toast.getView().findViewById(messageTextId);
                    if (toastMessage != null) {
                        toastMessage.setBackgroundColor(backgroundColor);
                    }
                }
                toast.setGravity(gravity, xOffset, yOffset);
                toast.setText(txt);
            }
        } else {
            if (xOffsetParams != xOffset) {
                toast.setGravity(gravity, xOffset, yOffset);
                xOffsetParams = xOffset;
            }
            toast.setText(txt);
        }
        // Still null when the first call passed a null context, so nothing is shown then.
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * 取消显示Toast
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
