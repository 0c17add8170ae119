package com.evlavik.common.tab.listener;

/**
 * Tab bar callbacks: onTabSelect when a different tab is tapped, onTabReselect when the current
 * tab is tapped again.
 * <p>
 * goLogin() is the hook for "this tap needs a logged-in user". The tab bar itself never calls it:
 * no caller tells the bar which tabs need login, and the one screen that gates tabs on login
 * (MainActivity) already opens the login page from onTabSelect, so calling goLogin() as well
 * would open it twice.
 */
public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {

    void goLogin();
}
