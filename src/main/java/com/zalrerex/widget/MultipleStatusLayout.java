/*
 * A FrameLayout that shows either its own content children or one overlay view. showLoading,
 * showError and showContent all go through show(), which records the status, attaches the overlay
 * on first use and sets every child's visibility. If no overlay view exists, show() falls back to
 * showing the content, although the status it records still says loading or error.
 */
package com.zalrerex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows its own children (the content), or instead a loading view or an error view.
 */
public class MultipleStatusLayout extends FrameLayout {
    public static final int STATUS_CONTENT = 0, STATUS_LOADING = 1, STATUS_ERROR = 2;
    private int status = STATUS_CONTENT;
    private View loadingView;
    private View errorView;
    private int errorLayoutId;

    public MultipleStatusLayout(Context context) {
        super(context);
    }

    public MultipleStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadingView(View view) {
        // The old loading view is detached so it doesn't stay as a child. The new one is only
        // added on the next showLoading.
        if (loadingView != null) removeView(loadingView);
        loadingView = view;
    }

    public void setErrorLayoutId(int layoutId) {
        errorLayoutId = layoutId;
    }

    public int getStatus() {
        return status;
    }

    public void showLoading() {
        show(STATUS_LOADING, loadingView);
    }

    public void showError() {
        // The error view is inflated once and cached. If there is no layout id, errorView stays
        // null and showError only records the status.
        if (errorView == null && errorLayoutId != 0) {
            errorView = LayoutInflater.from(getContext()).inflate(errorLayoutId, this, false);
        }
        show(STATUS_ERROR, errorView);
    }

    public void showContent() {
        show(STATUS_CONTENT, null);
    }

    private void show(int status, View shown) {
        this.status = status;
        // The parent check keeps repeated calls from adding the same overlay twice.
        if (shown != null && shown.getParent() == null) {
            addView(shown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean overlay = child == loadingView || child == errorView;
            // With no overlay, the content children become visible and the overlays hidden. With
            // an overlay, only that one is visible and the content is gone.
            child.setVisibility(shown == null ? (overlay ? GONE : VISIBLE) : (child == shown ? VISIBLE : GONE));
        }
    }
}
