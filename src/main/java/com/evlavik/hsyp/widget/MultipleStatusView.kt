/*
 * Adds a progress bar and two centred grey texts as children of the frame in init, then switches
 * visibility among them and every other child through showOnly. Each show method picks one status
 * view, or none for content. The error text forwards taps to the listener set with
 * setOnRetryClickListener.
 */
package com.evlavik.hsyp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Wraps a screen's content and shows one of four states over it: loading, empty, error (tap to
 * retry) or the content itself.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingView = ProgressBar(context)
    private val emptyView = statusText("暂无数据")
    private val errorView = statusText("加载失败，点击重试")
    private var retryListener: OnClickListener? = null

    init {
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The texts fill the frame, so their message sits in the middle and the whole area takes
        // the retry tap.
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The listener is read at tap time, so it can be set or changed after construction; with
        // none set the tap does nothing.
        errorView.setOnClickListener { retryListener?.onClick(it) }
        // Content children added after construction, e.g. from layout XML, keep their own
        // visibility until a show method runs.
        showOnly(null)
    }

    private fun statusText(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(0xFF999999.toInt())
    }

    fun setOnRetryClickListener(listener: OnClickListener?) {
        retryListener = listener
    }

    fun showLoading() = showOnly(loadingView)

    fun showEmpty() = showOnly(emptyView)

    fun showError() = showOnly(errorView)

    fun showContent() = showOnly(null)

    /** Shows [status] alone, or with null the content views alone. */
    private fun showOnly(status: View?) {
        val statusViews = listOf(loadingView, emptyView, errorView)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when {
                // Any other child shows only for content, so showContent also makes visible a
                // content child the caller had hidden.
                child in statusViews -> if (child === status) VISIBLE else GONE
                else -> if (status == null) VISIBLE else GONE
            }
        }
    }
}
