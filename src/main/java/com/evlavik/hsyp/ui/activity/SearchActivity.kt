/*
 * Search screen that keeps its own recent-keyword list for each source. getAttribute reads the
 * FROM extra, and initHistory loads the saved JSON list into mHistory. That list is the same one
 * the tag flow layout's adapter displays, and initHistory notifies that adapter, so it relies on
 * initAllViews having installed it. A keyword can come from the search button, the keyboard's
 * search action or a tapped history tag. startSearch moves it to the front of mHistory, opens the
 * result screen and finishes. onStop then writes mHistory back under the key chosen by mFrom.
 */
package com.evlavik.hsyp.ui.activity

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
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.utils.startFleaSearchResultActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.activity_search.*

/**
 * 搜索页面，历史记录按来源分别保存
 */
class SearchActivity : BaseInternetActivity() {

    // Backing list shared by reference with the tag adapter, so it is changed in place and
    // followed by notifyDataChanged rather than replaced.
    private var mHistory:ArrayList<String> = arrayListOf();
    // Selects the history key: 0 uses the flea key, and any other value uses the shop key.
    private var mFrom:Int = 0
    override fun isBaseOnWidth(): Boolean {
        return true
    }
    override fun setLayoutResourceId(): Int {
        return R.layout.activity_search;
    }


    override fun needLoadingView(): Boolean {
        return false
    }

    override fun initAllViews() {
        fixStatusBarHeight()
        setRefreshLayout(mSmartRefreshLayout)
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setEnableOverScrollDrag(true)
        mSmartRefreshLayout.setEnableNestedScroll(true)
        mHistoryFlowLayout.isNestedScrollingEnabled = false
        // The adapter keeps mHistory itself, so later edits to the list show up after a notify
        // without creating a new adapter.
        mHistoryFlowLayout.adapter = object : TagAdapter<String>(mHistory) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                return (LayoutInflater.from(this@SearchActivity).inflate(R.layout.adapter_flow_search_history,
                    mHistoryFlowLayout, false) as TextView).apply {
                    text = t
                }
            }
        }

    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        mFrom = intent.getIntExtra(IntentKey.FROM,0);
        //加载历史
        initHistory();
    }

    private fun initHistory() {
        var tempData = if(mFrom==0) {
            SharedPreferencesUtils.getData("fleaSearchHistory","") as String
        }else{
            SharedPreferencesUtils.getData("shopSearchHistory","") as String
        }
        if(!TextUtils.isEmpty(tempData)){
            // An empty stored string is skipped; otherwise the Gson-parsed list is appended to
            // whatever mHistory already holds.
            mHistory.addAll(GsonUtils.fromJson<ArrayList<String>>(tempData,GsonUtils.getListType(String::class.java)))
        }
        mHistoryFlowLayout.adapter.notifyDataChanged()
    }

    override fun initViewsListener() {
        setClick(*arrayOf(
            mFinishIv,
            mSearchTv,
            mHistoryClearTv,
        ))

        mHistoryFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The tapped tag is put into the field and read back trimmed, so this path behaves
                // like a typed search.
                mSearchEt.setText(mHistory[position])
                startSearch(mSearchEt.text.toString().trim());
                return true;
            }

        })

        mSearchEt.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if(TextUtils.isEmpty(mSearchEt.text.toString().trim())){
                        ToastUtils.showShort("请输入搜索内容");
                    }else{
                        startSearch(mSearchEt.text.toString().trim());
                    }
                }
                // Returning false does not consume the action, whether or not a search was
                // started.
                return false
            }

        })
    }

    private fun startSearch(trim: String?) {
        if(!TextUtils.isEmpty(trim)){
            // With 10 entries and a new keyword, the last (oldest) entry is dropped, and adding at
            // index 0 brings the list back to 10.
            if(mHistory.size>=10){
                mHistory.removeAt(mHistory.size-1)
            }
            // Removing an existing copy before inserting keeps each keyword once, moved to the
            // front.
            if (mHistory.contains(trim)) {
                mHistory.remove(trim)
            }
            mHistory.add(0,trim!!);
            mHistoryFlowLayout.adapter.notifyDataChanged()

            startFleaSearchResultActivity(keyword = trim, from = mFrom)
            // Finishing triggers onStop, which persists the updated list.
            finish()
        }else{
            showT("请输入关键词")
        }
    }

    override fun loadFromServerOnce() {
        super.loadFromServerOnce()
    }

    // History is saved only here, so edits made in this screen reach storage when it stops.
    override fun onStop() {
        super.onStop()
        if(mFrom==0){
            SharedPreferencesUtils.putData("fleaSearchHistory",GsonUtils.toJson(mHistory))

        }else{
            SharedPreferencesUtils.putData("shopSearchHistory",GsonUtils.toJson(mHistory))
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.mFinishIv->{
                finish()
            }
            R.id.mHistoryClearTv->{
                MessageDialog.show("删除历史记录","确定删除历史记录？","确定","取消")
                    .setOkButton(object : OnDialogButtonClickListener<MessageDialog>{
                        override fun onClick(baseDialog: MessageDialog?, v: View?): Boolean {
                            // This clears the in-memory list only; the stored copy is overwritten
                            // with the empty list in onStop.
                            mHistory.clear()
                            mHistoryFlowLayout.adapter.notifyDataChanged()
                            return false;
                        }

                    })
            }
            R.id.mSearchTv->{
                startSearch(mSearchEt.text.toString().trim());
            }
        }
    }
}
