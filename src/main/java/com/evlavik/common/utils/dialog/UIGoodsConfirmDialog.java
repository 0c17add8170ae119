/*
 * Shows a message with two buttons. The positive (cancel) button is wired to dismiss and is not
 * exposed, so its behaviour can't be changed from outside. The negative button is handed to
 * callers for the confirm action. Width is 468/640 of the screen, as in the other confirm dialogs.
 */
package com.evlavik.common.utils.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.common.R;

/**
 * 商品/订单操作确认框：提示语 + 取消(positive) / 确定(negative)
 */
public class UIGoodsConfirmDialog extends UIBaseDialog {

    private TextView uiDialogMessage;
    /**
     * No listener is attached here; the caller supplies the confirm action through
     * getNegativeButton.
     */
    private Button negativeButton;

    public UIGoodsConfirmDialog(Context context) {
        super(context, R.style.UIDefaultConfirmDialogTheme);
        setCanceledOnTouchOutside(false);
        // Must run before initDialog reaches setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initDialog();
    }

    private void initDialog() {
        View currentView = LayoutInflater.from(getContext()).inflate(R.layout.ui_goods_confirm_dialog, null);
        uiDialogMessage = currentView.findViewById(R.id.ui_dialog_message);
        Button positiveButton = currentView.findViewById(R.id.ui_default_confirm_dialog_positive_button);
        // The cancel button only closes; callers put the confirm action on the negative button.
        positiveButton.setOnClickListener(view -> this.dismiss());
        negativeButton = currentView.findViewById(R.id.ui_default_confirm_dialog_negative_button);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // For example, 720 px wide gives 720 * 468 / 640 = 526 px, rounded down by integer
        // division.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(dm.widthPixels * 468 / 640, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(currentView, contentParams);
    }

    public TextView getUiDialogMessage() {
        return uiDialogMessage;
    }

    public Button getNegativeButton() {
        return negativeButton;
    }
}
