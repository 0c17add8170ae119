/*
 * Lets the user type or pick a keyword for a number search, keeps up to ten recent keywords in a
 * tag flow layout, and opens the result screen. History is read from shared preferences as a JSON
 * string list when the intent is handled, changed in memory by searches and the clear dialog, and
 * written back in onStop. The same mHistory list backs the tag adapter, so each change to it is
 * followed by notifyDataChanged to redraw the tags.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.evlavik.common.SharedPreferencesUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.utils.startLianghaoSearchResultActivity
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.activity_liang_hao_search.*

/**
 * 描述: 靓号搜索
 */
class LiangHaoSearchActivity : BaseInternetActivity() {
    // Newest keyword first. The tag adapter holds this same list instance, so it must be changed
    // in place and never reassigned.
    private var mHistory: ArrayList<String> = arrayListOf()

    override fun initAllViews() {
        ImmersionBar.with(this)
            .titleBar(mTitleLayout)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .init()

        setRefreshLayout(mSmartRefreshLayout)
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setEnableOverScrollDrag(true)
        mSmartRefreshLayout.setEnableNestedScroll(true)

        mHistoryFlowLayout.isNestedScrollingEnabled = false
        // Each tag is inflated from the item layout without being attached, and the flow layout
        // adds it itself.
        mHistoryFlowLayout.adapter = object : TagAdapter<String>(mHistory) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = LayoutInflater.from(this@LiangHaoSearchActivity).inflate(
                    R.layout.item_lianghao_search_history,
                    mHistoryFlowLayout,
                    false
                ) as TextView
                tv.text = s
                return tv
            }
        }
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        initHistory()
    }

    // Appends the saved keywords to mHistory, and an empty stored value leaves the list empty. The
    // adapter set in initAllViews must already exist here.
    private fun initHistory() {
        val sHistory = SharedPreferencesUtils.getData("lianghaoSearchHistory", "") as String
        if (!TextUtils.isEmpty(sHistory)) {
            val sType = GsonUtils.getListType(String::class.java)
            val mTempList = GsonUtils.fromJson<ArrayList<String>>(sHistory, sType)
            mHistory.addAll(mTempList)
        }
        mHistoryFlowLayout.adapter.notifyDataChanged()
    }

    override fun initViewsListener() {
        setClick(mHistoryClearTv, mBackIv, mSearchTv)

        mHistoryFlowLayout.setOnTagClickListener(object: TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The position indexes mHistory directly, matching the order the adapter shows.
                mSearchEt.setText(mHistory[position])
                startSearch(mSearchEt.text.toString().trim())
                return true
            }
        })

        mSearchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, keyEvent: Int, event: KeyEvent?): Boolean {
                if (keyEvent == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mSearchEt.text.toString().trim())) {
                        ToastUtils.showShort("请输入搜索内容")
                    } else {
                        //4.搜索
                        startSearch(mSearchEt.text.toString().trim())
                    }
                }
                // Returning false does not consume the editor action.
                return false
            }
        })

    }

    private fun startSearch(searchKey: String) {
        //2.判断输入关键词是否有效
        if (!TextUtils.isEmpty(searchKey)) {
            //3.添加到历史记录中
            if (mHistory.size >= 10) {
                // Dropping the last, oldest entry before inserting keeps the list at ten at most:
                // with 10 entries, one is removed and the new one brings it back to 10.
                mHistory.removeAt(mHistory.size - 1)
            }
            // A repeated keyword is moved to the front rather than stored twice. For example,
            // searching "a" with [b, a] gives [a, b].
            if (mHistory.contains(searchKey)) {
                mHistory.remove(searchKey)
            }
            mHistory.add(0, searchKey)
            mHistoryFlowLayout.adapter.notifyDataChanged()
            //4.搜索
            startLianghaoSearchResultActivity(searchKey)
            // Closing this screen leads to onStop, which stores the updated history.
            finish()
        } else {
            showT("请输入关键词")
        }
    }

    override fun loadFromServerOnce() {
        super.loadFromServerOnce()
    }

    override fun onStop() {
        super.onStop()
        //保存历史记录
        SharedPreferencesUtils.putData("lianghaoSearchHistory", GsonUtils.toJson(mHistory))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mHistoryClearTv -> {
                // Only the confirm button has a listener, so the history is cleared only when it
                // is pressed.
                MessageDialog.show("删除历史记录", "确定删除历史记录？", "确定", "取消").setOkButton(OnDialogButtonClickListener<MessageDialog> { baseDialog, v ->
                    mHistory.clear()
                    mHistoryFlowLayout.adapter.notifyDataChanged()
                    false
                })
            }
            R.id.mSearchTv -> {
                startSearch(mSearchEt.text.toString().trim())
            }
            R.id.mBackIv, R.id.mBackTv -> {
                finish()
            }
        }
    }

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_liang_hao_search //布局文件
    }

    override fun needLoadingView(): Boolean {
        return false
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

}
