// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The SDK's own wait and over views; the room shows its own, so only views set here are switched. */
public class LiveStatusView {
    private View waitView;
    private View overView;

    public LiveStatusView(Context context, ViewGroup container) {
    }

    public void setWaitView(View view) { waitView = view; }

    public void setOverView(View view) { overView = view; }

    public void showWaitView() { show(waitView, true); }

    public void hideWaitView() { show(waitView, false); }

    public void showOverView() { show(overView, true); }

    public void hideOverView() { show(overView, false); }

    private static void show(View view, boolean show) {
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
