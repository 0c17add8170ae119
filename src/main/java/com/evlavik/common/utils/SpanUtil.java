package com.evlavik.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds styled text section by section, e.g.
 * {@code SpanUtil.create().addSection("已售").addForeColorSection("12", color).showIn(textView)}.
 */
public class SpanUtil {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public static SpanUtil create() {
        return new SpanUtil();
    }

    /** Appends plain text. */
    public SpanUtil addSection(CharSequence text) {
        builder.append(text == null ? "" : text);
        return this;
    }

    /** Appends text in the given color. */
    public SpanUtil addForeColorSection(CharSequence text, int color) {
        return append(text, new ForegroundColorSpan(color));
    }

    /** Appends text scaled by proportion of the view's text size. */
    public SpanUtil addRelSizeSection(CharSequence text, float proportion) {
        return append(text, new RelativeSizeSpan(proportion));
    }

    /** Appends text in a Typeface style (Typeface.BOLD, ITALIC...). */
    public SpanUtil addStyleSection(CharSequence text, int style) {
        return append(text, new StyleSpan(style));
    }

    /** Appends a drawable resource as an inline image at its own size. */
    public SpanUtil addImage(Context context, int resId) {
        if (context == null) {
            return this;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return this;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int align = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? DynamicDrawableSpan.ALIGN_CENTER : DynamicDrawableSpan.ALIGN_BASELINE;
        return append("\uFFFC", new ImageSpan(drawable, align));
    }

    /** Scales the first occurrence of text already added; appends it scaled when absent. */
    public SpanUtil setRelSize(String text, float proportion) {
        return mark(text, new RelativeSizeSpan(proportion));
    }

    /** Colors the first occurrence of text already added; appends it colored when absent. */
    public SpanUtil setForeColor(String text, int color) {
        return mark(text, new ForegroundColorSpan(color));
    }

    /** Sets the built text on the view. */
    public void showIn(TextView textView) {
        textView.setText(builder);
    }

    private SpanUtil append(CharSequence text, Object span) {
        if (text == null || text.length() == 0) {
            return this;
        }
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    private SpanUtil mark(String text, Object span) {
        if (text == null || text.length() == 0) {
            return this;
        }
        int start = builder.toString().indexOf(text);
        if (start < 0) {
            return append(text, span);
        }
        builder.setSpan(span, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
