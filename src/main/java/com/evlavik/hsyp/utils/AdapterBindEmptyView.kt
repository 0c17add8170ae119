/*
 * Sets up a BaseQuickAdapter and its RecyclerView in one call. It turns on the alpha-in load
 * animation and inflates item_nodate as the empty view with a message. It then sets nested
 * scrolling and attaches the adapter last. The isScroll overloads also fix the list size and stop
 * change animations, and the img overload also loads an image into the empty view.
 */
package com.evlavik.hsyp.utils

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.hsyp.R

//适配器 emptyView 绑定 公共方法
object AdapterBindEmptyView {

    /**
     * @param adapter BaseQuickAdapter
     * @param activity Activity
     * @param rv  recyclerView
     * @param emptyStr  emptyViewTextStr
     *
     */
    fun bindEmptyView(adapter: BaseQuickAdapter<*,BaseViewHolder>, activity: Activity?, rv: RecyclerView,
                      emptyStr: String?) {
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // A null parent with attachToRoot false leaves the view unattached here; setEmptyView
        // hands it to the adapter, which shows it when there are no items.
        val view =
            LayoutInflater.from(activity).inflate(R.layout.item_nodate, null, false)
        val view_Txt = view.findViewById<TextView>(R.id.item_no_tv)

        // Only a null emptyStr falls back to the fixed default message; any non-null text is shown
        // as given.
        view_Txt.text = emptyStr ?: "暂无数据，请重新尝试"
        adapter.setEmptyView(view)

        // This overload always turns nested scrolling off; the isScroll overloads let the caller
        // choose.
        rv.isNestedScrollingEnabled = false
        // The adapter is attached after its animation and empty view are set.
        rv.adapter = adapter
    }

    /**
     * @param adapter BaseQuickAdapter
     * @param activity Activity
     * @param rv  recyclerView
     * @param emptyStr  emptyViewTextStr
     * @param isScroll  isNestedScrollingEnabled
     *
     */
    fun bindEmptyView(adapter: BaseQuickAdapter<*,BaseViewHolder>, activity: Activity?, rv: RecyclerView,
                      emptyStr: String?, isScroll: Boolean) {
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.item_nodate, null, false)
        val view_Txt = view.findViewById<TextView>(R.id.item_no_tv)

        view_Txt.text = emptyStr ?: "暂无数据，请重新尝试"

        adapter.setEmptyView(view)

        // Fixed size lets RecyclerView skip re-measuring itself on item changes, and the next line
        // drops the change cross-fade so updated rows redraw in place.
        rv.setHasFixedSize(true)
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rv.isNestedScrollingEnabled = isScroll
        rv.adapter = adapter
    }

    /**
     * @param adapter BaseQuickAdapter
     * @param activity Activity
     * @param rv  recyclerView
     * @param emptyStr  emptyViewTextStr
     * @param img  imgRes
     * @param isScroll  isNestedScrollingEnabled
     *
     */
    fun bindEmptyView(adapter: BaseQuickAdapter<*,BaseViewHolder>, activity: Activity?, rv: RecyclerView,
                      emptyStr: String?,img:Int,isScroll: Boolean) {
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)

        val view =
            LayoutInflater.from(activity).inflate(R.layout.item_nodate, null, false)
        val view_Txt = view.findViewById<TextView>(R.id.item_no_tv)
        val view_Img = view.findViewById<ImageView>(R.id.item_no_iv)

        // The img resource is handed with the empty view's ImageView to GlideUtils.showImg before
        // the text is set.
        GlideUtils.showImg(view_Img,img)

        view_Txt.text = emptyStr ?: "暂无数据，请重新尝试"
        adapter.setEmptyView(view)

        rv.setHasFixedSize(true)
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rv.isNestedScrollingEnabled = isScroll
        rv.adapter = adapter
    }



}
