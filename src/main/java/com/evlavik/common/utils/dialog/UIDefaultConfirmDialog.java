/*
 * Inflates a confirm layout once in the constructor and exposes each view through getters, so
 * callers fill in the image, title, message and negative-button action before show(). Taps outside
 * never close it, and setAllSide also blocks Back. The content width is 468/640 of the screen's
 * pixel width.
 */
package com.evlavik.common.utils.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.common.R;

/**
 * Confirm dialog: optional top image, title, message, and two buttons. The positive button closes
 * it; callers set what the negative (confirm) button does.
 */
public class UIDefaultConfirmDialog extends UIBaseDialog {
    private final ImageView topImage;
    private final TextView uiDialogTitle;
    private final TextView uiDialogMessage;
    private final Button positiveButton;
    private final Button negativeButton;
    private final LinearLayout negativeLayout;

    public UIDefaultConfirmDialog(Context context) {
        super(context, R.style.UIDefaultConfirmDialogTheme);
        // Outside taps don't dismiss, but Back still does until setAllSide is called.
        setCanceledOnTouchOutside(false);
        // Must precede the setContentView call below, or Android refuses the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_default_confirm_dialog, null);
        topImage = view.findViewById(R.id.ui_dialog_top_icon);
        uiDialogTitle = view.findViewById(R.id.ui_dialog_title);
        uiDialogMessage = view.findViewById(R.id.ui_dialog_message);
        positiveButton = view.findViewById(R.id.ui_default_confirm_dialog_positive_button);
        negativeButton = view.findViewById(R.id.ui_default_confirm_dialog_negative_button);
        negativeLayout = view.findViewById(R.id.ui_default_confirm_dialog_negative_layout);
        // A caller that sets its own listener on the positive button replaces this one and must
        // then dismiss the dialog itself.
        positiveButton.setOnClickListener(v -> dismiss());
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Integer arithmetic, e.g. a 1080 px screen gives 1080 * 468 / 640 = 789 px, with the .75
        // dropped.
        setContentView(view, new LinearLayout.LayoutParams(dm.widthPixels * 468 / 640, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Back doesn't close it either. */
    public void setAllSide() {
        // With the constructor's outside-touch setting, the dialog can then be closed only by a
        // button or by code.
        setCancelable(false);
    }

    public ImageView getTopImage() {
        return topImage;
    }

    public TextView getUiDialogTitle() {
        return uiDialogTitle;
    }

    public TextView getUiDialogMessage() {
        return uiDialogMessage;
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    public Button getNegativeButton() {
        return negativeButton;
    }

    public LinearLayout getNegativeLayout() {
        return negativeLayout;
    }
}
