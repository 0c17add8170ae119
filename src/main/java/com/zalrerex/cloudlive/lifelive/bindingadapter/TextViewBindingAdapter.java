/*
 * Lets a layout set a TextView's top compound drawable from a resource id via drawableTop,
 * clearing the other sides.
 */
package com.zalrerex.cloudlive.lifelive.bindingadapter;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindingAdapter {
    @BindingAdapter("drawableTop")
    public static void setDrawableTop(TextView textView, int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }
}
