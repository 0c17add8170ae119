package com.evlavik.common.utils.comm;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Input method helpers.
 */
public class InputMethodUtil {

    /**
     * Before Android 10, InputMethodManager keeps references to the last focused views, which
     * leaks a destroyed activity. This clears those references when they belong to destContext.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] fieldNames = {"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        for (String name : fieldNames) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && ((View) value).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // Field absent on this Android version.
            }
        }
    }
}
