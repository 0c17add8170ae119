package com.evlavik.common.utils.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Parent of the app's themed dialogs.
 */
public class UIBaseDialog extends Dialog {

    public UIBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
