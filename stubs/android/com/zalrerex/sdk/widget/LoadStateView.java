// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The SDK's loading view; the room shows its own, so only views set here are switched. */
public class LoadStateView {
    private View loadingView;
    private View loadFailView;

    public LoadStateView(Context context, ViewGroup container) {
    }

    public void setLoadingView(View view) { loadingView = view; }

    public void setLoadFailView(View view) { loadFailView = view; }

    public void reset() {
        show(loadingView, false);
        show(loadFailView, false);
    }

    public void showLoading() { show(loadingView, true); }

    public void onSuccess() { show(loadingView, false); }

    public void onFailure() {
        show(loadingView, false);
        show(loadFailView, true);
    }

    private static void show(View view, boolean show) {
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
