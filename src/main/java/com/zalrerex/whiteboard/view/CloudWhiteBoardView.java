/*
 * Adds page management to the base whiteboard view by forwarding each call to the inherited
 * presenter. Every forwarding method first checks that the presenter exists, because release() in
 * the parent sets it to null. After release, void calls do nothing, getCurrentPage and
 * getTotalPage return -1, the page-info getters return null, and navigation returns false. The
 * constructors all end in the three-argument form, which turns on whiteboard mode once the parent
 * constructor has created the presenter. The URL transformation is handed to ImageLoader through a
 * static call, so it does not depend on the presenter.
 */
package com.zalrerex.whiteboard.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrerex.whiteboard.UrlTransformation;
import com.zalrerex.whiteboard.listener.OnLoadImageErrorListener;
import com.zalrerex.whiteboard.listener.OnPageChangeListener;
import com.zalrerex.whiteboard.model.PageBean;
import com.zalrerex.whiteboard.presenter.watch.ImageLoader;

import java.util.List;

public class CloudWhiteBoardView extends WhiteBoardView {
    public CloudWhiteBoardView(Context context) {
        // Passes null attributes on to the next constructor, which then passes a default style of
        // 0.
        this(context, null);
    }

    public CloudWhiteBoardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CloudWhiteBoardView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // The parent constructor has already created the presenter at this point, so
        // setWhiteboardMode, which does not null-check, can be called safely here; per its
        // javadoc, true selects the mobile layout.
        setWhiteboardMode(true);
    }

    /**
     * 为当前页添加图片
     *
     * @param url
     * @param fix 是否等比
     * @return void
     */
    public void addImageToCurrentPage(String url, boolean fix) {
        // Does nothing once release() has cleared the presenter.
        if (null != presenter)
            presenter.addImageToCurrentPage(url, fix);
    }

    /**
     * 添加要显示的页
     *
     * @param index
     * @param beans
     */
    public void addPageDatas(int index, List<PageBean> beans) {
        if (null != presenter)
            presenter.addPageDatas(index, beans);
    }

    /**
     * 添加要显示的页
     *
     * @param datas 显示的图片列表，参考 {@link PageBean}
     * @param flag  false：替换当前页面，true 追加到末尾
     * @return void
     */
    public void addPageDatas(List<PageBean> datas, boolean flag) {
        // Defaults canEditText to true.
        addPageDatas(datas, flag, true);
    }

    /**
     * 添加要显示的页
     *
     * @param datas       显示的图片列表，参考 {@link PageBean}
     * @param flag        false：替换当前页面，true 追加到末尾
     * @param canEditText 是否允许编辑文字
     * @return void
     */
    public void addPageDatas(List<PageBean> datas, boolean flag, boolean canEditText) {
        if (null != presenter)
            presenter.addPageDatas(datas, flag, canEditText);
    }

    /**
     * 添加一个空白页在当前页的后面
     *
     * @param pageId 页码，必须确保这个页码没有被使用过 代表显示的是第几页
     * @return void
     */
    public void addWhiteBoard(int pageId) {
        if (null != presenter)
            presenter.addWhiteBoard(pageId);
    }

    /**
     * 添加一个空白页
     *
     * @param pageId  页码，必须确保这个页码没有被使用过 代表显示的是第几页
     * @param isReset 是否设置为该页
     * @return void
     */
    public void addWhiteBoard(int pageId, boolean isReset) {
        if (null != presenter)
            presenter.addWhiteBoard(pageId, isReset);
    }

    /**
     * 获取当前页ID
     *
     * @return 页ID 代表显示的是第几页
     */
    public int getCurrentPage() {
        // Returns -1 instead of a page id when the presenter has been released.
        return null != presenter ? presenter.getCurrentPage() : -1;
    }

    public PageBean getCurrentPageInfo() {
        return null != presenter ? presenter.getCurrentPageInfo() : null;
    }

    public PageBean getPageInfo(int pageId) {
        return null != presenter ? presenter.getPageInfo(pageId) : null;
    }

    public List<PageBean> getPageInfoList() {
        return null != presenter ? presenter.getPageInfoList() : null;
    }

    /**
     * 获取当前总共多少页
     *
     * @return 页总数
     */
    public int getTotalPage() {
        return null != presenter ? presenter.getTotalPage() : -1;
    }

    public boolean gotoPage(int pageId) {
        // Short-circuits to false without navigating when there is no presenter.
        return null != presenter && presenter.gotoPage(pageId);
    }

    public boolean gotoPage(int pageId, int index, float zoom) {
        return null != presenter && presenter.gotoPage(pageId, index, zoom);
    }

    /**
     * 下一页
     *
     * @return
     */
    public boolean nextPage() {
        return null != presenter && presenter.nextPage();
    }

    /**
     * 上一页
     *
     * @return
     */
    public boolean prePage() {
        return null != presenter && presenter.prePage();
    }

    /**
     * The varargs arrive as an array, and that array is passed to the presenter unchanged.
     */
    public void recoverPageData(Object... objs) {
        if (null != presenter) {
            presenter.recoverPageData(objs);
        }
    }

    /**
     * 删除指定页
     *
     * @param pageId 页ID
     * @return void
     */
    public void removePage(int pageId) {
        if (null != presenter) {
            presenter.removePage(pageId);
        }
    }

    /**
     * 页数据的加载回调
     *
     * @param listener
     */
    public void setOnLoadImageErrorListener(OnLoadImageErrorListener listener) {
        if (null != presenter) {
            presenter.setOnLoadImageErrorListener(listener);
        }
    }

    /**
     * 设置页切换监听
     *
     * @param listener
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        if (null != presenter) {
            presenter.setOnPageChangeListener(listener);
        }
    }

    /**
     * 设置图片的url，使外部可以处理地址，比如增加域名，比如加上一些验证信息
     *
     * @param transformation
     */
    public void setUrlTransformation(UrlTransformation transformation) {
        // Static call on ImageLoader rather than on the presenter, so it works even after
        // release() and is not tied to this view instance.
        ImageLoader.setUrlTransformation(transformation);
    }
}
