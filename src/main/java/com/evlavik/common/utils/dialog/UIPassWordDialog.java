/*
 * A modal password prompt built on UIBaseDialog: the constructor inflates a fixed layout, keeps
 * references to its views, and wires the buttons. Text typed into the ZEditText reaches the dialog
 * only through that view's completion callback, which stores it in passwords. The negative button
 * checks that stored text and forwards it to the caller's listener before dismissing. The positive
 * button only dismisses. On show, focus and the soft keyboard are requested a moment later, and
 * the getters expose the inflated views so callers can fill in the title, message and icon.
 */
package com.evlavik.common.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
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
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.view.passwordView.ZEditText;
import com.luck.picture.lib.tools.ToastUtils;

/**
 * 密码输入弹出框
 */
public class UIPassWordDialog extends UIBaseDialog {

    /**
     * 代表负按钮按下去的返回结果
     */
    public static final int CONFIRM_DIALOG_RESULT_CANCEL = 0x00000001;

    /**
     * 代表正按钮按下去的返回结果
     */
    public static final int CONFIRM_DIALOG_RESULT_OK = 0x00000000;

    private TextView uiDialogTitle;
    private ImageView topImage;
    private TextView uiDialogMessage;
    private CheckBox uiDialogCheckbox;
    private Button positiveButton;
    private Button negativeButton;
    private LinearLayout negativeLayout;
    private LinearLayout contentLayout;
    private ZEditText uiPassWord;
    /**
     * Listener supplied by the caller, which receives the accepted password; it is separate from
     * the internal listener set on the ZEditText.
     */
    private ZEditText.OnEditCompleteListener onEditCompleteListener;
    /**
     * Last text reported by the ZEditText; it starts empty, so pressing the negative button before
     * any entry shows the toast.
     */
    private String passwords;

    public UIPassWordDialog(Context context) {
        super(context, R.style.UIDefaultConfirmDialogTheme);
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must run after requestWindowFeature, since initDialog ends with setContentView.
        initDialog();
    }

    /**
     * 初始化该dialog
     */
    private void initDialog() {
        View currentView = LayoutInflater.from(getContext()).inflate(R.layout.ui_pass_word_dialog, null);

        uiDialogTitle = currentView.findViewById(R.id.ui_dialog_title);
        uiDialogMessage = currentView.findViewById(R.id.ui_dialog_message);
        uiPassWord = currentView.findViewById(R.id.ui_dialog_password);
        uiDialogCheckbox = currentView.findViewById(R.id.ui_dialog_checkbox);
        positiveButton = currentView.findViewById(R.id.ui_default_confirm_dialog_positive_button);
        negativeLayout = currentView.findViewById(R.id.ui_default_confirm_dialog_negative_layout);
        topImage = currentView.findViewById(R.id.ui_dialog_top_icon);
        // Reset here so the length check below never sees null.
        passwords="";
        uiPassWord.setOnEditCompleteListener(new ZEditText.OnEditCompleteListener() {
            @Override
            public void onEditComplete(String text) {
                passwords=text;
            }
        });
        // 设置点击了正面按钮调用的方法
        positiveButton.setOnClickListener(view -> this.dismiss());

        negativeButton = currentView.findViewById(R.id.ui_default_confirm_dialog_negative_button);
        // 设置点击了负面按钮调用的方法：校验密码后回调并关闭
        negativeButton.setOnClickListener(view -> {
            // Rejects anything shorter than six characters: "12345" (length 5) shows the toast and
            // keeps the dialog open, while "123456" passes.
            if(TextUtils.isEmpty(passwords) || passwords.length()<6){
                ToastUtils.s(BaseApp.getInst(), "请输入6位密码");
                return;
            }
            // With no listener set, a valid password only closes the dialog.
            if(onEditCompleteListener!=null){
                onEditCompleteListener.onEditComplete(passwords);
            }
            this.dismiss();
        });

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Dialog width is 468/640 of the screen width, using integer division: a 1080 px wide
        // screen gives 1080 * 468 / 640 = 789 px.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(dm.widthPixels * 468 / 640, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 弹出后延迟获取焦点并弹出软键盘
        setOnShowListener(dialog -> {
            // The field is read at show time, so a view passed to setUiPassWord is the one that
            // gets focus.
            if(uiPassWord==null){
                return;
            }
            // Posted 100 ms after the dialog is shown, so the request happens once the window is
            // up; the field is checked again because it may change during that delay.
            uiPassWord.postDelayed(()->{
                if(uiPassWord!=null){
                    uiPassWord.setFocusable(true);
                    uiPassWord.setFocusableInTouchMode(true);
                    uiPassWord.requestFocus();
                    uiPassWord.getInputMethodManager().showSoftInput(uiPassWord, 0);
                }
            },100);
        });
        setContentView(currentView, contentParams);
    }

    public ZEditText.OnEditCompleteListener getOnEditCompleteListener() {
        return onEditCompleteListener;
    }

    public void setOnEditCompleteListener(ZEditText.OnEditCompleteListener onEditCompleteListener) {
        this.onEditCompleteListener = onEditCompleteListener;
    }

    public ZEditText getUiPassWord() {
        return uiPassWord;
    }

    /**
     * Only swaps the reference used by the show listener and the getter; the completion callback
     * stays on the originally inflated view, and the layout is not changed.
     */
    public void setUiPassWord(ZEditText uiPassWord) {
        this.uiPassWord = uiPassWord;
    }

    public ImageView getTopImage() {
        return topImage;
    }

    /**
     * Only replaces the reference held here; the inflated layout still shows the original view.
     */
    public void setTopImage(ImageView topImage) {
        this.topImage = topImage;
    }

    /**
     * 设置点击浮层外时不关闭
     */
    public void setOutSide() {
        // Repeats the constructor's setting, so calling it changes nothing unless the flag was
        // changed in between.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置点击手机上的返回键时不关闭
     */
    public void setAllSide() {
        // Blocks the back key as well, so the dialog can then close only through its buttons or
        // dismiss().
        setCancelable(false);
    }

    public TextView getUiDialogMessage() {
        return uiDialogMessage;
    }

    public TextView getUiDialogTitle() {
        return uiDialogTitle;
    }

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
