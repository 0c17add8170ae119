/*
 * Runs paged loading for activities that fetch server data: a subclass overrides
 * loadFromServerOnce, refreshWhenBack and refreshAndLoadMore, and this class calls them. The
 * triggers are onCreate, onResume, pull-to-refresh, load-more, a retry click, an empty-view click,
 * and scrolling near the end of a staggered grid. mPageSize is the shared page counter. Refresh
 * and retry reset it to 1, while load-more and near-end scrolls raise it before the load hook
 * runs.
 */
package com.evlavik.hsyp.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebActivity
import com.evlavik.hsyp.copy
import com.evlavik.hsyp.widget.MultipleStatusView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseInternetActivity : BaseActivity() {

    /**
     * Null until one of the setRefreshLayout overloads is called; subclasses can use it to finish
     * refresh or load-more.
     */
    var mRefreshLayout: SmartRefreshLayout? = null
    /**
     * Page number the load hooks read; starts at 1 and is set back to 1 on refresh and retry.
     */
    var mPageSize = 1
    /**
     * Default 10; not read or changed in this class.
     */
    var mLimitSize = 10

    /**
     * Wires both gestures to all three hooks, including refreshAndLoadMore, with no scroll-based
     * paging.
     */
    fun setRefreshLayout(refreshLayout:SmartRefreshLayout) {
        mRefreshLayout = refreshLayout
        mRefreshLayout!!.setOnRefreshListener { //刷新，重置标志位
            mPageSize = 1
            loadFromServerOnce()
            refreshWhenBack()
            refreshAndLoadMore()
        }
        // The increment comes before loadFromServerOnce, so the hook already sees the next page,
        // e.g. 1 becomes 2.
        refreshLayout.setOnLoadMoreListener {
            //加载更多
            mPageSize++
            loadFromServerOnce()
            refreshWhenBack()
            refreshAndLoadMore()
        }
    }

    /**
     * Variant for staggered grids: the refresh layout may be null, refreshAndLoadMore is never
     * called, and scrolling near the end also pages forward.
     */
    fun setRefreshLayout( refreshLayout: SmartRefreshLayout?,rv: RecyclerView) {
        mRefreshLayout = refreshLayout
        // Item count at the last scroll-triggered load, captured by the listeners below. -1 lets
        // the first near-end scroll pass, and keeping the count stops repeated onScrolled calls
        // from loading again while nothing new has arrived.
        var lastLoadCount = -1
        if (null != mRefreshLayout) {
            mRefreshLayout?.setOnRefreshListener { //刷新，重置标志位
                mPageSize = 1
                // Clearing it lets the scroll trigger fire again after a reload, even if the new
                // count equals the old one.
                lastLoadCount = -1
                loadFromServerOnce()
                refreshWhenBack()
            }
        }
        if (null != mRefreshLayout) {
            mRefreshLayout?.setOnLoadMoreListener {
                //加载更多
                mPageSize++
                loadFromServerOnce()
                refreshWhenBack()
            }
        }
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast throws if the list uses any other layout manager, so callers must set a
                // StaggeredGridLayoutManager.
                var manager:StaggeredGridLayoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                var lastPositions=IntArray(manager.spanCount)
                // Gives one last-visible position per span; the largest is the lowest item shown.
                var lastItemPostion=manager.findLastVisibleItemPositions(lastPositions)
                var lastItem = getMaxElem(lastItemPostion)
                // 滑到距末尾 5 条时触发加载
                if(lastItem >= 0 && lastItem >= manager.itemCount-5 && manager.itemCount != lastLoadCount){
                    // Example: with 30 items, lastItem 26 is at least 25 and the count differs
                    // from -1, so the next page loads. Further scrolls are ignored while the count
                    // stays 30.
                    lastLoadCount = manager.itemCount
                    mPageSize++
                    loadFromServerOnce()
                    refreshWhenBack()
                }
            }
        })
    }

    /**
     * Returns Int.MIN_VALUE for an empty array, and the caller's lastItem >= 0 check rejects it;
     * -1 entries for empty spans lose to any real position.
     */
    private fun getMaxElem(arr: IntArray): Int {
        var size: Int = arr.size
        var maxVal = Int.MIN_VALUE
        for (i in 0 until size) {
            if (arr[i] > maxVal) {
                maxVal = arr[i]
            }
        }
        return maxVal
    }

    open fun refreshAndLoadMore() {}

    open fun refreshWhenBack() {}

    /**
     * Retry starts over at page 1 and puts the status view back into its loading state before
     * reloading.
     */
    private val mRetryClickListener = View.OnClickListener {
        // 重试的时候显示界面的 loading 态
        mPageSize = 1
        findViewById<MultipleStatusView>(R.id.mMultipleStatusView).showLoading()
        loadFromServerOnce()
        refreshWhenBack()
        refreshAndLoadMore()
    }

    override fun onResume() {
        super.onResume()
        // refreshWhenBack runs on every resume, not only after a refresh gesture.
        refreshWhenBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLoadingView()
        // The first load runs with mPageSize still at 1.
        loadFromServerOnce()
        refreshAndLoadMore()
    }

    open fun loadFromServerOnce() {}

    //初始化加载占位
    private fun initLoadingView() {
        if (needLoadingView()) {
            findViewById<MultipleStatusView>(R.id.mMultipleStatusView).showLoading()
        }
        // The retry listener is attached whether or not the loading state was shown.
        findViewById<MultipleStatusView>(R.id.mMultipleStatusView)?.setOnRetryClickListener(mRetryClickListener)
    }

    /**
     * Returns null once the activity is destroyed. Otherwise it inflates a view without attaching
     * it to rootView; clicking it reloads without changing mPageSize.
     */
    fun getEmptyView(rootView: RecyclerView): View? {
        return if (!isDestroyed) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.loading_custom_empty_view, rootView, false)
            view.setOnClickListener {
                loadFromServerOnce()
                refreshWhenBack()
            }
            view
        } else {
            null
        }
    }

    /**
     * Passes 快递单号 and a message to copy, then opens WebActivity with a page address under the
     * "url" extra.
     */
    fun 查快递(快递单号: String) {
        copy(快递单号, "快递单号复制成功，请粘贴查询")

        val intent = Intent(this, WebActivity::class.java)
        val bundle = Bundle()
        bundle.putString("url", "https://m.kuaidi100.com/")
        intent.putExtras(bundle)
        startActivity(intent)
    }


}
