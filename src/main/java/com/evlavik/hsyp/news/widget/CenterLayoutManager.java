/*
 * Makes a RecyclerView smooth-scroll so that the target item ends up centred in the list rather
 * than just brought into view. smoothScrollToPosition swaps in CenterSmoothScroller, which
 * LinearSmoothScroller drives by asking calculateDtToFit for the distance to move and
 * calculateSpeedPerPixel for the time each pixel takes.
 */
package com.evlavik.hsyp.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 选中居中 RecycleView
 */
public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Every request creates a new scroller, so each scroll starts without state left over from the
     * previous one.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        private Context mContext;
        //仅用于日志输出，实际速度固定
        private float MILLISECONDS_PER_INCH = 0.03f;

        CenterSmoothScroller(Context context) {
            super(context);
            mContext = context;
        }

        // 返回：滑过1px时经历的时间(ms)。
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            Log.e("速度",""+MILLISECONDS_PER_INCH / displayMetrics.density);
            // The speed is fixed at 0.4 ms per pixel whatever the density, so a 1000 px scroll
            // takes about 400 ms; the log above only prints the field.
            return (float) 0.4;
        }

        /**
         * Moves the view's centre onto the box's centre and ignores snapPreference; box 0..1000
         * and view 100..300 give 500 - 200 = 300, so the view shifts 300 px toward the end and its
         * centre lands at 500.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
        }

        public void setSpeedSlow() {
            //用density去乘，希望不同分辨率设备上数值一致
            MILLISECONDS_PER_INCH = 0.3f * mContext.getResources().getDisplayMetrics().density;
        }

        public void setSpeedFast() {
            //用density去乘，希望不同分辨率设备上数值一致
            MILLISECONDS_PER_INCH = 0.1f * mContext.getResources().getDisplayMetrics().density;
        }
    }
}
