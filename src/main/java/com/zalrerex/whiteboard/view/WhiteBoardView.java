/*
 * Hosts a scrollable stack of whiteboard layers plus a WebView that shows HTML pages, and hands
 * drawing and page logic to a WhiteBoardPresenter. The constructor nests a ScrollContainer around
 * an inner FrameLayout that holds, bottom to top, an ImageView, the image FabricView, the WebView,
 * the watch FabricView and the DrawFabricView. Touch and scroll-stop events from the container
 * come back here and go to the presenter; style, undo and redo calls only take effect while the
 * drawing flag is set. HTML page data reaches the WebView only after the page's JavaScript calls
 * JsToJavaInterface, and data that arrives earlier waits in pendingPageData. setWhiteBoardUrl
 * starts that handshake again, and release() drops the presenter and destroys the WebView.
 */
package com.zalrerex.whiteboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalrerex.common.utils.HandlerUtils;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.listener.OnPageLayoutListener;
import com.zalrerex.whiteboard.listener.OnRedoableEditListener;
import com.zalrerex.whiteboard.listener.OnUndoableEditListener;
import com.zalrerex.whiteboard.listener.OnWhiteboardOperateListener;
import com.zalrerex.whiteboard.listener.OnWhiteboardPageFrameListener;
import com.zalrerex.whiteboard.presenter.WhiteBoardPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteBoardView extends FrameLayout implements ScrollContainer.OnInterceptTouchListener, ScrollContainer.OnScrollStopListener {
    /**
     * Last message sent by the page's JavaScript; it is null until the handshake and cleared again
     * by setWhiteBoardUrl. syncPageToWeb only shows the WebView when this message contains
     * "wbLoaded".
     */
    private String jsMessage;
    /**
     * Holds the most recent ap==1 page data that arrived before the handshake; a newer value
     * replaces an older one. JsToJavaInterface flushes it and resetWebView discards it.
     */
    JSONObject pendingPageData;
    /**
     * ARGB opaque red by default; setPaintColor changes it only in draw mode.
     */
    private int paintColor = 0xffff0000;
    /**
     * Draw-mode flag that gates touch forwarding, undo and redo, and the paint, stroke, text-size
     * and draw-type setters.
     */
    private boolean drawing = false;
    private ImageView imageView;
    private ScrollContainer scrollContainer;
    private FrameLayout frameLayout;
    private EditText editText;

    /**
     * 观看模式下的画板
     */
    private FabricView watchFabricView;
    /**
     * 主办方可以画画的画板
     */
    private DrawFabricView drawFabricView;

    /**
     * 主办方图片层，因为主办方能够拖动图片
     */
    private FabricView imageFabricView;

    /**
     * 内部处理涂鸦的presenter
     */
    protected WhiteBoardPresenter presenter;
    /**
     * Kept alongside the view's background so that gtBackgroundColor can return it.
     */
    private int backgroundColor = Color.WHITE;
    private WebView webView;

    public WhiteBoardView(Context context) {
        this(context, null);
    }

    public WhiteBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls the superclass directly because the override would only store the same value
        // again.
        super.setBackgroundColor(backgroundColor);

        scrollContainer = new ScrollContainer(getContext());
        frameLayout = new FrameLayout(getContext());
        editText = new EditText(getContext());
        watchFabricView = new FabricView(getContext());
        drawFabricView = new DrawFabricView(getContext());
        imageFabricView = new FabricView(getContext());
        imageView = new ImageView(getContext());
        webView = new WebView(getContext());


        imageView.setAdjustViewBounds(true);
        editText.setPadding(0, 0, 0, 0);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Children added later are drawn above earlier ones, so this order puts the drawing layer
        // on top and the plain ImageView at the bottom.
        frameLayout.addView(imageView, params);
        frameLayout.addView(imageFabricView, params);
        frameLayout.addView(webView, params);
        frameLayout.addView(watchFabricView, params);
        frameLayout.addView(drawFabricView, params);


        // All layers live in one scrolled child, so scrolling keeps them aligned with one another.
        scrollContainer.addView(frameLayout, params);

        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        addView(scrollContainer, params);

        // This view decides whether the container intercepts a touch, and it is told when
        // scrolling settles.
        scrollContainer.setOnInterceptTouchEventListener(this);
        scrollContainer.setOnScrollStopListener(this);

        //这里设置webview不可见，等JS的消息
        webView.setVisibility(GONE);

        // The view was just constructed, so this block always runs, including the WebView setup.
        if (null != drawFabricView) {
            drawFabricView.setOnEventListener(new DrawFabricView.OnEventListener() {
                @Override
                public void onReady() {
                    // Guards against a callback that fires after release() has cleared the
                    // presenter.
                    if (null == presenter)
                        return;
                    presenter.setDrawFabricView(drawFabricView);
                }
            });
            setWebSettings();
        }

        //设置类型为 云课堂的类型
        presenter = new WhiteBoardPresenter(false, this);
    }

    public void setWebSettings() {
        // setLayerType exists only from API 11.
        if (Build.VERSION.SDK_INT >= 11) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        WebSettings webSettings = webView.getSettings();
        // Disables the cache, so each load of a whiteboard page goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setJavaScriptEnabled(true);
        //不需要设置字号，直接按照比例缩放就好
        webSettings.setTextZoom(100);
        //让网页直接加载图片，不用再修改代码中图片的URL
        webSettings.setLoadsImagesAutomatically(Build.VERSION.SDK_INT >= 19);
        // Exposes this object to page scripts as "android"; on API 17 and later, scripts can reach
        // only methods annotated @JavascriptInterface, here JsToJavaInterface.
        webView.addJavascriptInterface(this, "android");

    }

    /**
     * 同步处理当前页信息到H5页面
     *
     * @param data{"x":"asdasdd adasdasd adasd ","y":"","ap":1,"t":11,"c":"asdasd asdasdsad ","p":1,"hd":"","n":2,"st":1}
     *                                                                        x :
     *                                                                        pageBackgroundColor
     *                                                                        ：画板的背景 y :
     *                                                                        isPPT
     *                                                                        ：当为1时是教师端PPT页
     *                                                                        当= -100的时候为 webBoard
     *                                                                        ap : 可不做处理
     *                                                                        t : type
     *                                                                        : 画板类型
     *                                                                        -100 webBoard
     *                                                                        -150
     *                                                                        notesBoard
     *                                                                        c : canvas
     *                                                                        : canvas 数据，字符串，需与画板x相同
     *                                                                        p : isFixed
     *                                                                        ：是否为固定页码 hd : htmlData
     *                                                                        ：http://[*]/[*].html
     *                                                                        url
     *                                                                        缺省
     *                                                                        n : whiteboardWidth
     *                                                                        :
     *                                                                        画板宽度
     *                                                                        st : subType
     *                                                                        ：当为2 控制页上箭头按钮
     */
    final void syncPageToWeb(JSONObject data) {
        // Callers only reach this with jsMessage set: dynamicPageProcess checks it first, and
        // JsToJavaInterface assigns it before flushing. For ap==1 after a "wbLoaded" message, the
        // method sends {"key":"LIVE_SET_PAGE","data":{...}} with eight copied fields ("y" is not
        // copied), and opt defaults absent fields to "" or 0. In every other case it hides the
        // WebView.
        int ap = data.optInt("ap");

        //1.ppt
        if (jsMessage.contains("wbLoaded") && ap == 1) {
            webView.setVisibility(VISIBLE);
            JSONObject json = new JSONObject();
            JSONObject dataObj = new JSONObject();
            try {
                json.put("key", "LIVE_SET_PAGE");

                dataObj.put("x", data.optString("x"));
                dataObj.put("ap", data.optInt("ap"));
                dataObj.put("t", data.optInt("t"));
                dataObj.put("c", data.optString("c"));
                dataObj.put("p", data.optInt("p"));
                dataObj.put("hd", data.optString("hd"));
                dataObj.put("n", data.optInt("n"));
                dataObj.put("st", data.optInt("st"));
                json.put("data", dataObj);

            } catch (JSONException e) {
                // put throws only for a null key or a non-finite number, which cannot happen here;
                // the error is logged and the script call still goes ahead.
                e.printStackTrace();
            }
            // The JSON text is inserted directly as the argument to the page function;
            // evaluateJavascript needs API 19, and the result is ignored because the callback is
            // null.
            webView.evaluateJavascript("javascript:reciveFromCommand(" + json.toString() + ")", null);
        } else {
            webView.setVisibility(GONE);
        }
    }

    @JavascriptInterface
    public void JsToJavaInterface(final String msg) {
        // WebView runs JavaScript-bridge calls on its own background thread, so the state change
        // and any WebView access are posted to the UI thread.
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jsMessage = msg;
                //发送在页面与JS建立通信前缓存的页数据
                if (null != pendingPageData) {
                    syncPageToWeb(pendingPageData);
                    pendingPageData = null;
                }
            }
        });
    }

    /**
     * 添加绘制数据
     *
     * @param pageId
     * @param newData
     */
    public void addDrawData(int pageId, CDrawable newData) {
        if (null != presenter)
            presenter.addDrawData(pageId, newData);
    }

    /**
     * 添加图片
     *
     * @param pageId
     * @param newData
     */
    public void addImage(int pageId, CDrawable newData) {
        if (null != presenter)
            presenter.addImage(pageId, newData);
    }

    /**
     * 清除所有页面数据
     */
    public void clearAll() {
        if (presenter != null)
            presenter.clearAll();
    }

    /**
     * 清除当前页所有的数据，绘图和图片
     */
    public void clearPage() {
        if (null != presenter)
            presenter.clearPage(true);
    }

    public void clearPageDraw() {
        if (null != presenter)
            presenter.clearPageDraw();
    }

    public void clearPageDraw(int pageId) {
        if (null != presenter)
            presenter.clearPageDraw(pageId);
    }

    /**
     * 跳页到指定页的指定区域
     *
     * @param xRatio
     * @param yRatio
     */
    public void doScrollTo(float xRatio, float yRatio) {
        if (null != presenter)
            presenter.doScrollTo(xRatio, yRatio);
    }

    public void dynamicPageProcess(JSONObject data) {
        // After release() the WebView is null, so page data is ignored.
        if (webView == null) {
            return;
        }
        //1.ppt
        if (data.optInt("ap") == 1) {
            //这里是为了防止数据过早发送导致页面还未加载完毕，JS和native没能建立起通信
            if (jsMessage != null) {
                // For example, ap=1 data that arrives before the page has loaded is stored, and
                // JsToJavaInterface syncs it once the JavaScript calls back.
                syncPageToWeb(data);
            } else {
                pendingPageData = data;
            }
        } else {
            webView.setVisibility(GONE);
        }
    }

    public DrawFabricView getDrawFabricView() {
        return drawFabricView;
    }

    /**
     * 获取当前绘制的类型
     *
     * @return
     */
    public int getDrawType() {
        // Reads from the drawing layer whether or not draw mode is on.
        return drawFabricView.getDrawType();
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取白板内容的父布局
     */
    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public FabricView getImageFabricView() {
        return imageFabricView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * 判断当前是否处在绘图模式下
     *
     * @return true 绘图， false 非绘图
     */
    public boolean getIsDraw() {
        return drawing;
    }

    public int getPaintColor() {
        // Outside draw mode this returns transparent but keeps the stored color, which comes back
        // when drawing resumes.
        return drawing ? paintColor : Color.TRANSPARENT;
    }

    /**
     * 获得在绘图模式下的画笔宽度
     */
    public float getStrokeWidth() {
        return drawFabricView.getStrokeWidth();
    }

    public float getTextSize() {
        return drawFabricView.getTextSize();
    }

    public FabricView getWatchFabricView() {
        return watchFabricView;
    }

    public void gotoPage(int pageId, String imageUrl, int index, float offset, OnGotoPageListener listener) {
        if (null != presenter)
            presenter.gotoPage(pageId, imageUrl, index, offset, listener);
    }

    /**
     * 获得背景颜色
     */
    public int gtBackgroundColor() {
        // Returns the last value passed to setBackgroundColor, which is white by default.
        return backgroundColor;
    }

    public boolean hasPageDrawData() {
        if (null != presenter)
            return presenter.hasPageDrawData();
        return false;
    }

    public boolean hasPageDrawData(int pageId) {
        if (null != presenter)
            return presenter.hasPageDrawData(pageId);
        return false;
    }

    public boolean hasPageImages() {
        if (null != presenter)
            return presenter.hasPageImages();
        return false;
    }

    public boolean hasPageImages(int pageId) {
        if (null != presenter)
            return presenter.hasPageImages(pageId);
        return false;
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event, boolean scroll) {
        // Outside draw mode the result is always true. In draw mode it is true when the container
        // reports a scroll or the presenter is gone; otherwise the presenter's handleTouchEvent
        // decides.
        return drawing ? (scroll || presenter == null || presenter.handleTouchEvent(event)) : true;
    }

    @Override
    public void onScrollStop() {
        if (null == presenter)
            return;
        // Passes the settled vertical offset to the presenter; it uses 0 if there is no container.
        int y = null == scrollContainer ? 0 : scrollContainer.getScrollY();
        presenter.onScrollChanged(y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lets the presenter re-lay out its pages for the new size.
        if (null != presenter)
            presenter.onSizeChanged();
    }

    public void preloadPage(String htmlData) {
        if (TextUtils.isEmpty(htmlData) || null == getContext())
            return;
        Context context = getContext();
        if (null == presenter)
            return;
    }

    public void redoDrawable() {
        // Redo has an effect only in draw mode.
        if (!drawing || null == presenter)
            return;
        presenter.redoDrawable();
    }

    public void release() {
        // Leaving draw mode first makes presenter.stopDraw run while the presenter still exists.
        // After this, methods that use the presenter without a null check, such as
        // setWhiteboardMode, setScrollOffset and the listener and operate-callback setters, must
        // not be called.
        setIsDraw(false);
        if (null != imageView)
            imageView.setImageDrawable(null);
        if (null != presenter) {
            presenter.release();
            presenter = null;
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    public void reset() {
        // Unlike release(), this keeps both the presenter and the WebView, so the view can be used
        // again.
        setIsDraw(false);
        if (null != imageView)
            imageView.setImageDrawable(null);
        if (null != presenter) {
            presenter.reset();
        }
    }

    /**
     * 重置WebView
     */
    public void resetWebView() {
        if (null != webView) {
            // Dropping the pending data stops an old page from being pushed at the next handshake;
            // jsMessage is left as it is.
            webView.setVisibility(GONE);
            pendingPageData = null;
        }
    }

    public void scrollDown() {
        if (null != presenter)
            presenter.scrollDown();
    }

    public void scrollUp() {
        if (null != presenter)
            presenter.scrollUp();
    }

    /**
     * 设置背景颜色
     *
     * @param color
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        super.setBackgroundColor(backgroundColor);
    }

    public void setDrawType(int type) {
        // Ignored unless drawing; setIsDraw relies on this, so the type is reset only when draw
        // mode is entered.
        if (drawing)
            drawFabricView.setDrawType(type);
    }

    /**
     * 设置页布局的背景色
     *
     * @param pageBgColor
     * @return void
     */
    public void setImageDrawable(int pageBgColor) {
        if (null != imageView)
            imageView.setImageDrawable(new ColorDrawable(pageBgColor));
    }

    public void setImageResource(int resId) {
        if (null != imageView)
            imageView.setImageResource(resId);
    }

    /**
     * 设置是否正在画的状态
     */
    public void setIsDraw(boolean isDraw) {
        // The flag is set before setDrawType(0) runs, so setIsDraw(true) resets the draw type to
        // 0, while setIsDraw(false) calls stopDraw and skips the reset.
        drawing = isDraw;
        if (!isDraw && null != presenter) {
            presenter.stopDraw();
        }
        setDrawType(0);
    }

    public void setOnOperateListener(OnWhiteboardOperateListener listener) {
        if (null != presenter)
            presenter.setOnOperateListener(listener);
    }

    public void setOnPageFrameListener(OnWhiteboardPageFrameListener listener) {
        if (null != presenter)
            presenter.setOnPageFrameListener(listener);
    }

    public void setOnPageLayoutListener(OnPageLayoutListener listener) {
        if (null != presenter)
            presenter.setOnPageLayoutListener(listener);
    }

    /**
     * 设置redo事件监听
     *
     * @param onRedoableEditListener
     */
    public void setOnRedoableEditListener(OnRedoableEditListener onRedoableEditListener) {
        // Has no presenter null check, so it must be called before release().
        presenter.setOnRedoableEditListener(onRedoableEditListener);
    }

    /**
     * 设置撤销事件监听
     *
     * @param onUndoableEditListener
     */
    public void setOnUndoableEditListener(OnUndoableEditListener onUndoableEditListener) {
        presenter.setOnUndoableEditListener(onUndoableEditListener);
    }

    public void setPPTLoadFailDrawable(Drawable pptLoadFailDrawable) {
        if (null != presenter)
            presenter.setPPTLoadFailDrawable(pptLoadFailDrawable);
    }

    public void setPaintColor(int color) {
        // While not drawing, the new color is ignored and the earlier paintColor stays.
        if (drawing) {
            paintColor = color;
            drawFabricView.setColor(paintColor);
        }
    }

    public void setScroll(boolean isScroll) {
        if (null != scrollContainer)
            scrollContainer.setIsScroll(isScroll);
    }

    public void setScrollOffset(int y) {
        // Tells the presenter the new offset straight away, in the same way onScrollStop reports a
        // settled scroll.
        scrollContainer.setScrollY(y);
        presenter.onScrollChanged(y);
    }

    public void setStrokeWidth(int width) {
        if (drawing)
            drawFabricView.setStrokeWidth(width);
    }

    public void setTextSize(int size) {
        if (drawing)
            drawFabricView.setTextSize(size);
    }

    public void setWhiteBoardUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("http")) {
                url = "https:" + url;
            }
            // Clearing the message makes later page data wait for the new page's handshake instead
            // of going to a page that has not loaded.
            jsMessage = null;
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * 设置当前板是平板还是移动端，在画图的时候需要
     *
     * @param flag 默认为false平板，true：移动端
     * @return void
     */
    public void setWhiteboardMode(boolean flag) {
        // Dereferences the presenter directly, which works in constructors because the base
        // constructor creates it first.
        presenter.setWhiteboardMode(flag);
    }

    /**
     * 开启请求操作回调
     */
    public void startCallOperateListener() {
        presenter.startCallOperateListener();
    }

    /**
     * 开启请求操作回调
     */
    public void startCallOperateListener(boolean recordPage) {
        presenter.startCallOperateListener(recordPage);
    }

    /**
     * 结束请求操作回调
     */
    public void stopCallOperateListener() {
        presenter.stopCallOperateListener();
    }

    public void undoDrawable() {
        if (drawing && null != presenter)
            presenter.undoDrawable();
    }

    /**
     * Callback set passed through gotoPage to the presenter, which reports the outcome of the page
     * jump through it.
     */
    public static interface OnGotoPageListener {
        public void failure(String code, String msg);

        public void onLoadItemFail(String url, String code);

        public void success(Object... objs);
    }
}
