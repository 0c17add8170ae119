package com.evlavik.hsyp.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The app's banner view: a plain, non-generic Banner, so Kotlin code holding a MyBanner can pass
 * any BannerAdapter to setAdapter.
 */
@SuppressWarnings("rawtypes")
public class MyBanner extends Banner {
    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
