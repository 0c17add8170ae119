/*
 * A WebView that detects content height changes during drawing and reports them to a single
 * listener. onDraw compares getContentHeight with the last seen value and, on a difference, posts
 * a message whose handler calls the listener.
 */
package com.evlavik.common.view.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

public class TRSWebView extends WebView {

    public TRSWebView(Context context) {
        this(context,null);
    }

    public TRSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //记录webview的高度
    private int lastContentHeight = 0;
    //内容监听
    private onContentChangeListener onContentChangeListener = null;

    private static final int MSG_CONTENT_CHANGE = 1;

    /**
     * Built without a Looper argument, so it binds to the creating thread's Looper and the
     * listener runs after the current draw returns.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_CONTENT_CHANGE){
                if(onContentChangeListener != null){
                    onContentChangeListener.onContentChange();
                }
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //内容高度变化
        if(getContentHeight() != lastContentHeight){
            handler.sendEmptyMessage(MSG_CONTENT_CHANGE);
            lastContentHeight = getContentHeight();
            Log.i("www", "contentChange height=" + getContentHeight());
        }
    }
    public void setOnContentChangeListener(TRSWebView.onContentChangeListener listener){
        onContentChangeListener = listener;
    }
    public interface onContentChangeListener{
        void onContentChange();
    }
}
