package com.evlavik.common.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.evlavik.common.tab.listener.CustomTabEntity;
import com.evlavik.common.tab.listener.OnTabSelectListener;
import com.evlavik.common.tab.listener.TabEntity;

import java.util.ArrayList;

/**
 * The app's tab bar, drawn by FlycoTabLayout's CommonTabLayout. The Flyco bar sits in a horizontal
 * scroller: few tabs share the width equally, many tabs (e.g. the shop categories) scroll.
 * Tabs with icons (the bottom bars) get no indicator line; text-only tabs get a red one.
 */
public class CommonTabLayout extends FrameLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#E53935");
    private static final int COLOR_UNSELECTED = Color.parseColor("#333333");

    private final com.flyco.tablayout.CommonTabLayout tabs;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flyco reads layout_height (and any tl_ attributes) from the layout's attribute set; id
        // and background stay on this outer view only.
        tabs = new com.flyco.tablayout.CommonTabLayout(context, attrs);
        tabs.setId(View.NO_ID);
        tabs.setBackground(null);
        tabs.setTextSelectColor(COLOR_SELECTED);
        tabs.setTextUnselectColor(COLOR_UNSELECTED);
        tabs.setIndicatorColor(COLOR_SELECTED);
        tabs.setTabPadding(10);

        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.setFillViewport(true);
        scroller.setHorizontalScrollBarEnabled(false);
        scroller.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scroller.addView(tabs, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        boolean hasIcons = false;
        for (CustomTabEntity e : tabEntities) {
            if (e.getTabSelectedIcon() != 0 || e.getTabUnselectedIcon() != 0) {
                hasIcons = true;
                break;
            }
        }
        tabs.setIconVisible(hasIcons);
        tabs.setIndicatorHeight(hasIcons ? 0 : 2);
        tabs.setTabData(new ArrayList<com.flyco.tablayout.listener.CustomTabEntity>(tabEntities));
    }

    /** Text-only tabs from their titles. */
    public void setTabData(String[] titles) {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String title : titles) {
            list.add(new TabEntity(title, 0, 0));
        }
        setTabData(list);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabs.setOnTabSelectListener(listener);
    }

    public int getCurrentTab() {
        return tabs.getCurrentTab();
    }

    /** Moves the highlight only; the listener is not called. */
    public void setCurrentTab(int currentTab) {
        tabs.setCurrentTab(currentTab);
    }

    /** Shows a count badge on the tab at position. */
    public void showMsg(int position, int num) {
        tabs.showMsg(position, num);
    }

    public void hideMsg(int position) {
        tabs.hideMsg(position);
    }
}
