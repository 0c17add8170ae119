/*
 * Agreement dialog with a message, a check box and one button. Nothing in this class attaches a
 * listener or dismisses it, and taps outside are ignored. The caller's handler on the negative
 * button must therefore read isCheck and close the dialog itself; Back still closes it.
 */
package com.evlavik.common.utils.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.common.R;

/**
 * Agreement dialog: a message that links to the agreement, a box to tick, and one confirm button.
 */
public class UIXYConfirmDialog extends UIBaseDialog {
    private final TextView uiDialogMessage;
    private final Button negativeButton;
    private final CheckBox checkBox;

    public UIXYConfirmDialog(Context context) {
        super(context, R.style.UIDefaultConfirmDialogTheme);
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_xy_confirm_dialog, null);
        uiDialogMessage = view.findViewById(R.id.ui_dialog_message);
        negativeButton = view.findViewById(R.id.ui_default_confirm_dialog_negative_button);
        checkBox = view.findViewById(R.id.ui_dialog_checkbox);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Width is 468/640 of the screen width in pixels, e.g. 1080 gives 789.
        setContentView(view, new LinearLayout.LayoutParams(dm.widthPixels * 468 / 640, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TextView getUiDialogMessage() {
        return uiDialogMessage;
    }

    /** Whether the agreement box is ticked. */
    public boolean isCheck() {
        // Reads the box at call time, so call it inside the button handler rather than storing the
        // result earlier.
        return checkBox.isChecked();
    }

    public Button getNegativeButton() {
        return negativeButton;
    }
}
