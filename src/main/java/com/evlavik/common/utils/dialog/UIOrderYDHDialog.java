/*
 * Builds a confirm dialog from the ui_order_ydh_dialog layout, with a title, two text inputs (name
 * and number) and two buttons. The views are exposed through getters so the caller can read the
 * inputs and add behaviour. The content width is 468/640 of the screen width. Only the positive
 * button gets a listener here, and that listener just dismisses the dialog.
 */
package com.evlavik.common.utils.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.common.R;

/**
 * 功能描述:确定 发货
 */
public class UIOrderYDHDialog extends UIBaseDialog
{
    private TextView uiDialogTitle;
    private EditText uiDialogName;
    private EditText uiDialogNumber;
    private Button positiveButton;
    private Button negativeButton;
    private LinearLayout contentLayout;
    private LinearLayout negativeLayout;
    private ImageView topImage;

    public ImageView getTopImage() {
        return topImage;
    }

    public void setTopImage(ImageView topImage) {
        this.topImage = topImage;
    }

    public static final int CONFIRM_DIALOG_RESULT_OK = 0;
    public static final int CONFIRM_DIALOG_RESULT_CANCEL = 1;

    public UIOrderYDHDialog(Context context)
    {
        super(context, R.style.UIDefaultConfirmDialogTheme);
        // Outside touches are blocked from the start, so setOutSide repeats this step.
        setCanceledOnTouchOutside(false);
        // Must come before setContentView in initDialog, since features cannot be requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initDialog();
    }

    private void initDialog()
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_order_ydh_dialog, null);
        this.uiDialogTitle = (TextView) view.findViewById(R.id.ui_dialog_title);
        this.uiDialogName = (EditText)view.findViewById(R.id.ui_dialog_name);
        this.uiDialogNumber = (EditText)view.findViewById(R.id.ui_dialog_number);
        this.positiveButton = (Button) view.findViewById(R.id.ui_default_confirm_dialog_positive_button);
        this.negativeLayout = (LinearLayout)view.findViewById(R.id.ui_default_confirm_dialog_negative_layout);
        this.topImage = (ImageView)view.findViewById(R.id.ui_dialog_top_icon);

        // A View holds one OnClickListener. A caller setting its own listener on getPositiveButton
        // replaces this dismiss-only one, which would otherwise close the dialog without reading
        // the inputs.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIOrderYDHDialog.this.dismiss();
            }
        });
        // No listener is attached to the negative button here, so a click on it does nothing until
        // the caller adds one.
        this.negativeButton = (Button) view.findViewById(R.id.ui_default_confirm_dialog_negative_button);

        DisplayMetrics outMetrics = getContext().getResources().getDisplayMetrics();

        // For example, a 720 px wide screen gives 720 * 468 / 640 = 526 px after integer division.
        // The height wraps the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(outMetrics.widthPixels * 468 / 640, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(view, params);
    }

    public void setOutSide(){
        setCanceledOnTouchOutside(false);
    }
    public void setAllSide(){
        // Stops the Back key from cancelling the dialog, in addition to outside touches.
        setCancelable(false);
    }
    public TextView getUiDialogTitle() {
        return uiDialogTitle;
    }

    public EditText getUiDialogName() {
        return uiDialogName;
    }

    public EditText getUiDialogNumber() {
        return uiDialogNumber;
    }

    /**
     * Replaces only the field, not the input shown in the layout. getUiDialogNumber then returns
     * the new object.
     */
    public void setUiDialogNumber(EditText uiDialogNumber) {
        this.uiDialogNumber = uiDialogNumber;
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
