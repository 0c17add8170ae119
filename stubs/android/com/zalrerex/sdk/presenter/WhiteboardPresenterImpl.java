// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/** The whiteboard: the room here shows none, so it only keeps its container and visibility. */
public class WhiteboardPresenterImpl implements WhiteboardDispatcher {
    private ViewGroup container;
    private int visibility = View.VISIBLE;

    public interface PageCommandCallback {
        void getPageCommand(int pageNumber);
    }

    public WhiteboardPresenterImpl(Context context) {
    }

    public void setPageCommandCallback(PageCommandCallback callback) {
    }

    public void setPPTContainer(ViewGroup container) {
        this.container = container;
    }

    public void setWhiteboardLoadFailDrawable(Drawable drawable) {
    }

    public void setWhiteBoardUrl(String url) {
    }

    public void setWhiteboardBackgroundColor(int color) {
    }

    public int getWhiteboardViewVisible() {
        return visibility;
    }

    public void setWhiteboardViewVisible(int visibility) {
        this.visibility = visibility;
        if (container != null) container.setVisibility(visibility);
    }

    public void clear() {
    }

    public void release() {
        container = null;
    }
}
