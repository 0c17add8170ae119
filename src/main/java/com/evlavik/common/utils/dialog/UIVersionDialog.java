/*
 * A version-information dialog on top of UIBaseDialog that inflates a fixed layout in its
 * constructor and keeps references to its views for callers to fill in. It sizes the content to a
 * fixed share of the screen width. Only the positive button gets a click action here, which simply
 * dismisses. The negative button is looked up but left without a listener, so callers attach their
 * own through getNegativeButton. The dialog ignores outside touches from construction on.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.common.R;

/**
 * 版本信息弹出框
 */
public class UIVersionDialog extends UIBaseDialog {

    /**
     * 代表负按钮按下去的返回结果
     */
    public static final int CONFIRM_DIALOG_RESULT_CANCEL = 0x00000001;

    /**
     * 代表正按钮按下去的返回结果
     */
    public static final int CONFIRM_DIALOG_RESULT_OK = 0x00000000;

    private TextView uiDialogTitle;
    /**
     * Text view for the version string, filled in by callers through getUiDialogVersion.
     */
    private TextView  uiDialogVersion;
    private ImageView topImage;
    private TextView uiDialogMessage;
    private CheckBox uiDialogCheckbox;
    private Button positiveButton;
    private Button negativeButton;
    private LinearLayout negativeLayout;
    private LinearLayout contentLayout;


    public UIVersionDialog(Context context) {
        super(context, R.style.UIVersionDialogTheme);
        setCanceledOnTouchOutside(false);
        // Has to come before initDialog, because initDialog calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initDialog();
    }

    /**
     * 初始化该dialog
     */
    private void initDialog() {
        View currentView = LayoutInflater.from(getContext()).inflate(R.layout.ui_version_dialog, null);

        uiDialogVersion = currentView.findViewById(R.id.ui_dialog_version);
        uiDialogTitle =  currentView.findViewById(R.id.ui_dialog_title);
        uiDialogMessage =  currentView.findViewById(R.id.ui_dialog_message);
        uiDialogCheckbox =  currentView.findViewById(R.id.ui_dialog_checkbox);
        positiveButton =  currentView.findViewById(R.id.ui_default_confirm_dialog_positive_button);
        negativeLayout =  currentView.findViewById(R.id.ui_default_confirm_dialog_negative_layout);
        topImage = currentView.findViewById(R.id.ui_dialog_top_icon);

        // 设置点击了正面按钮调用的方法
        positiveButton.setOnClickListener(view -> this.dismiss());

        // No click listener is set on this button here; callers add one after construction.
        negativeButton = currentView.findViewById(R.id.ui_default_confirm_dialog_negative_button);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Same 468/640 width ratio with integer division: a 720 px wide screen gives 720 * 468 /
        // 640 = 526 px, and the height wraps the content.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(dm.widthPixels * 468 / 640, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(currentView, contentParams);
    }

    public TextView getUiDialogVersion() {
        return uiDialogVersion;
    }

    /**
     * Only replaces the stored reference; the view shown in the inflated layout is not changed.
     */
    public void setUiDialogVersion(TextView uiDialogVersion) {
        this.uiDialogVersion = uiDialogVersion;
    }

    public ImageView getTopImage() {
        return topImage;
    }

    public void setTopImage(ImageView topImage) {
        this.topImage = topImage;
    }

    /**
     * 设置点击浮层外时不关闭
     */
    public void setOutSide() {
        // Repeats the constructor's setting, so it matters only if outside-touch cancelling was
        // turned back on in between.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置点击手机上的返回键时不关闭
     */
    public void setAllSide() {
        // With this set, the back key no longer closes the dialog, which leaves its buttons or
        // dismiss() as the way out.
        setCancelable(false);
    }

    public TextView getUiDialogMessage() {
        return uiDialogMessage;
    }

    public TextView getUiDialogTitle() {
        return uiDialogTitle;
    }

    /**
     * Only replaces the stored reference; the title shown in the layout stays the inflated one.
     */
    public void setUiDialogTitle(TextView uiDialogTitle) {
        this.uiDialogTitle = uiDialogTitle;
    }

    public CheckBox getUiDialogCheckbox() {
        return uiDialogCheckbox;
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
