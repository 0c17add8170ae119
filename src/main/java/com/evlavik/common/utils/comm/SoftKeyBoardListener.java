/*
 * Keeps the window's visible height as a baseline. The first layout pass only records it. Later
 * passes compare against it and report show or hide with the height difference when the change
 * exceeds MIN_KEYBOARD_HEIGHT, and only then move the baseline.
 */
package com.evlavik.common.utils.comm;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard showing and hiding in an activity, from changes of the window's
 * visible height.
 */
public class SoftKeyBoardListener {

    /** Height changes smaller than this (px) are not taken as the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * Zero means not yet measured. Changes of 200 px or less leave the baseline unchanged, so
     * later heights are still measured against it: baseline 1920, then 1860 is ignored, then 1100
     * reports keyBoardShow(820).
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        // Worked case: baseline 1920, keyboard opens to 1120, 800 > 200 so
                        // keyBoardShow(800) and the baseline becomes 1120; closing back to 1920
                        // reports keyBoardHide(800).
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * The global-layout listener holds the only reference to the new instance; with a null
     * listener, changes still move the baseline but report nothing.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.listener = listener;
    }
}
