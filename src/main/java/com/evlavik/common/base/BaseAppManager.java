/*
 * Tracks the open screens in one shared list, so they can be finished in bulk.
 * BaseAppCompatActivity adds a screen in onCreate and removes it in onDestroy. Every method locks
 * the single instance.
 */
package com.evlavik.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens built on BaseAppCompatActivity, oldest first.
 */
public class BaseAppManager {
    private static final BaseAppManager instance = new BaseAppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static BaseAppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every screen behind the newest one. */
    public synchronized void clearBackActivities() {
        // Stops one short of the end, so the newest screen survives; with zero or one screen the
        // loop does nothing.
        for (int i = 0; i < activities.size() - 1; i++) {
            activities.get(i).finish();
        }
    }

    /** Finishes every screen. */
    public synchronized void clear() {
        // Walks a copy, so the loop is unaffected if screens leave the list while finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
