/*
 * Builds its content entirely in code: a vertical white LinearLayout holding a 50 dp title row, an
 * 8 dp light grey divider and a 50 dp cancel row. Callers reach the title row through getTitleTv
 * to set its text. Setting their own click listener there replaces the default dismiss, so they
 * then decide whether the sheet closes. super(context) must run first, because the rows are
 * created from getContext().
 */
package com.evlavik.common.view.PopupWindow;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet with one action row (the title view) above a "取消" row. Both rows close the sheet
 * unless a caller puts its own click listener on the title view.
 */
public class MyBottomSheetDialog extends BottomSheetDialog {

    private final TextView titleTv;

    public MyBottomSheetDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleTv = row(getContext(), "#333333");
        // Default only; a listener set later on the view returned by getTitleTv replaces this one.
        titleTv.setOnClickListener(v -> dismiss());
        root.addView(titleTv);

        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider has no content, so its 8 dp height comes only from these LayoutParams.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(getContext(), 8)));

        TextView cancelTv = row(getContext(), "#999999");
        cancelTv.setText("取消");
        cancelTv.setOnClickListener(v -> dismiss());
        root.addView(cancelTv);

        // Called once, after every row has been added to root.
        setContentView(root);
    }

    /**
     * Makes a centred 16 sp row, 50 dp tall, in the given hex colour; Color.parseColor throws
     * IllegalArgumentException for a malformed string.
     */
    private static TextView row(Context context, String color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor(color));
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        return tv;
    }

    private static int dp(Context context, int dp) {
        // Converts dp to px with rounding, e.g. 50 dp at density 3.0 gives 150 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public TextView getTitleTv() {
        return titleTv;
    }
}
