package com.zalrerex.sdk.event;

import android.util.SparseArray;

/** Listeners of the room's outside code, kept by number until the room is released. */
public class ListenerManager {
    private static final ListenerManager instance = new ListenerManager();
    private final SparseArray<Object> listeners = new SparseArray<>();

    public static ListenerManager getInstance() {
        return instance;
    }

    public synchronized void setListener(int key, Object listener) {
        listeners.put(key, listener);
    }

    public synchronized Object getListener(int key) {
        return listeners.get(key);
    }

    public synchronized void release() {
        listeners.clear();
    }
}
