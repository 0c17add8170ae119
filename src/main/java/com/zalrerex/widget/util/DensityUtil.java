/*
 * Converts dp and sp to pixels using the display's density, and adds 0.5 so the int cast rounds to
 * the nearest value; for example, 10dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package com.zalrerex.widget.util;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
