package com.evlavik.common.tab.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Red count badge (a TextView). FlycoTabLayout's MsgView redraws its own background from
 * mv_backgroundColor, so a plain android:background colour from the layout is taken over as that
 * colour when mv_backgroundColor is not set.
 */
public class MsgView extends com.flyco.tablayout.widget.MsgView {

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable bg = getBackground();
        if (getBackgroundColor() == 0 && bg instanceof ColorDrawable) {
            setBackgroundColor(((ColorDrawable) bg).getColor());
        }
    }
}
