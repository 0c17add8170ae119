/*
 * Animates a burst of heart images for a like count. Each heart is added at the bottom centre,
 * rises by the layout's height (at least 200 pixels), drifts sideways and fades. It is removed
 * when its animation ends, so hearts don't pile up in the layout.
 */
package com.zalrerex.cloudlive.lifelive.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalrerex.cloudlive.lifelive.R;

/** Floating hearts: each like added rises from the bottom and fades out. */
public class FavorLayout extends FrameLayout {
    private static final int MAX_AT_ONCE = 5;

    public FavorLayout(Context context) {
        super(context);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor(Integer count) {
        // A null count draws nothing and large counts are capped, so a count of 12 yields 5
        // hearts.
        int hearts = count == null ? 0 : Math.min(count, MAX_AT_ONCE);
        for (int i = 0; i < hearts; i++) {
            final ImageView heart = new ImageView(getContext());
            heart.setImageResource(R.drawable.ic_favor_heart);
            addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            // Hearts fan out in 20-pixel steps around the centre and start 150 ms apart. With 5
            // hearts, i minus 2 gives offsets from -40 to +40 and delays from 0 to 600 ms; 4
            // hearts lean left, from -40 to +20.
            heart.animate().translationY(-Math.max(getHeight(), 200)).translationX((i - hearts / 2) * 20).alpha(0f)
                    .setStartDelay(i * 150L).setDuration(1500).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            removeView(heart);
                        }
                    });
        }
    }
}
