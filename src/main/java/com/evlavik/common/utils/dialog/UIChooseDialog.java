/*
 * Builds a bottom-anchored list of tappable text rows from the given strings, all in the
 * constructor, so the item list is fixed once the dialog exists. The listener is read only when a
 * row is tapped, so setClickListener may be called at any time before that. Rows are separated by
 * one-pixel dividers, and the window is stretched to full width along the bottom of the screen.
 */
package com.evlavik.common.utils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.common.R;

import java.util.List;

/**
 * 底部选择框：每个选项一行，点击后关闭并回调 (选项文字, 位置)；negative 按钮为“取消”。
 */
public class UIChooseDialog extends UIBaseDialog {

    /**
     * Receives the tapped row's text and its zero-based index in the list passed to the
     * constructor.
     */
    public interface ClickListener {
        void onClicked(String item, int position);
    }

    private Button negativeButton;
    private ClickListener clickListener;

    public UIChooseDialog(Context context, List<String> items) {
        super(context, R.style.UIDefaultConfirmDialogTheme);
        // Has to run before setContentView, which initDialog calls; Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initDialog(items);
    }

    private void initDialog(List<String> items) {
        View currentView = LayoutInflater.from(getContext()).inflate(R.layout.ui_choose_dialog, null);
        LinearLayout itemsLayout = currentView.findViewById(R.id.ui_choose_dialog_items);
        negativeButton = currentView.findViewById(R.id.ui_default_confirm_dialog_negative_button);
        negativeButton.setOnClickListener(view -> this.dismiss());

        float density = getContext().getResources().getDisplayMetrics().density;
        // Dividers go only before rows after the first, so n items give n-1 dividers. An empty
        // list leaves only the cancel button.
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                itemsLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final String item = items.get(i);
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(Color.parseColor("#333333"));
            // The dialog is dismissed before the callback, so the listener runs with it already
            // closing. Each row captures its own copies of item and position.
            row.setOnClickListener(v -> {
                dismiss();
                if (clickListener != null) {
                    clickListener.onClicked(item, position);
                }
            });
            // Row height is 50dp turned into pixels, e.g. density 3 gives round(150) = 150 px.
            itemsLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(50 * density)));
        }

        // The content width starts at the screen's pixel width; the window layout below then sets
        // it to MATCH_PARENT.
        setContentView(currentView, new ViewGroup.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Full width along the bottom of the screen.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Exposes the cancel button so callers can change its text or replace its dismiss listener.
     */
    public Button getNegativeButton() {
        return negativeButton;
    }
}
