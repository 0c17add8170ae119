/*
 * Counts down on a TextView. On each tick it shows the remaining whole seconds and makes the view
 * unclickable; at the end it shows a retry label and makes the view clickable again. isOnTick
 * reports whether a count is running.
 */
package com.evlavik.hsyp.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CodeTimeCount extends CountDownTimer {

    private boolean isTick;
    private TextView code_text;
    /**
     * Colour used by the three-argument constructor; Color.parseColor must accept any replacement
     * value.
     */
    private String strColor = "#F3941C";

    public CodeTimeCount(long millisInFuture, long countDownInterval, TextView code_text) {

        super(millisInFuture, countDownInterval);

        this.code_text = code_text;

    }

    public CodeTimeCount(long millisInFuture, long countDownInterval, TextView code_text, String strColor) {

        super(millisInFuture, countDownInterval);

        this.code_text = code_text;
        this.strColor = strColor;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        isTick = true;
        code_text.setClickable(false);
        code_text.setTextColor(Color.parseColor(strColor));
        // Integer division truncates, so 59999 ms shows as 59s.
        code_text.setText((millisUntilFinished / 1000) + "s");

    }

    @Override
    public void onFinish() {
        isTick = false;
        code_text.setTextColor(Color.parseColor(strColor));
        code_text.setText("重新获取");
        code_text.setClickable(true);

    }

    public boolean isOnTick() {
        return isTick;
    }

}
