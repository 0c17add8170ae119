package com.evlavik.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container of the list screens (id refresh_layout). Callers use it exactly like
 * a SwipeRefreshLayout: setOnRefreshListener, setRefreshing / isRefreshing.
 */
public class XRefreshLayout extends SwipeRefreshLayout {

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
