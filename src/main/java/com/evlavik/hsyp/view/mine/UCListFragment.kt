/*
 * Shows a two-row menu whose labels use the UCDOU config value; tapping the first row opens
 * UCBActivity and any other row opens UCBChangeActivity. The first row's right-hand text shows the
 * current user's formatted showMoney through the user LiveData. It therefore updates whenever that
 * value changes while the fragment is active.
 */
package com.evlavik.hsyp.view.mine

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MySettingBean
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

class UCListFragment : BaseMvpFragment<MainPresenter>(), MainContract.View,
    View.OnClickListener , BaseQuickAdapter.OnItemClickListener{

    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (position == 0) {//记录
            go(UCBActivity::class.java)
        } else {//互转
            go(UCBChangeActivity::class.java)


        }

    }

    /**
     * Declared before adapter so the adapter is built around this same list, and rows added later
     * appear through it.
     */
    private var dataList =
        ArrayList<MySettingBean>()

    private val adapter: BaseQuickAdapter<MySettingBean, BaseViewHolder> =
        object :
            BaseQuickAdapter<MySettingBean, BaseViewHolder>(
                R.layout.uc_adapter_text, dataList
            ) {
            // Every row shows both texts and makes the divider visible.
            override fun convert(helper: BaseViewHolder?, item: MySettingBean) {
                helper?.setText(R.id.tv_left, item.tvLeft)
                    ?.setText(R.id.tv_right, item.tvRight)
                helper?.setVisible(R.id.line,true)

            }

        }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_uclist
    }

        override fun initViewsAndEvents() {
            requireView().findViewById<TextView>(
                R.id.title_tv_message
            ).text = UserInfo.getConfig("UCDOU")
            mPresenter = MainPresenter()
            mPresenter.attachView(this)





        var userInfoResponseParam = BaseApp.getUser_2().value
            // Row order matters, because onItemClick and the user observer both treat position 0
            // as the first row added here.
            dataList.add(MySettingBean(UserInfo.getConfig("UCDOU")+"记录 ", ""))
            dataList.add(MySettingBean(UserInfo.getConfig("UCDOU")+"互转 ", ""))

        adapter.onItemClickListener =this
        requireView().findViewById<RecyclerView>(R.id.rv)
            .setLayoutManager(
                LinearLayoutManager(activity)
            )
        AdapterBindEmptyView.bindEmptyView(
            adapter,
            activity,
            requireView().findViewById<RecyclerView>(R.id.rv),
            null, true
        )

        BaseApp.getUser_2().observe(this,object :androidx.lifecycle.Observer<UserInfoResponseParam>{
            override fun onChanged(t: UserInfoResponseParam?) {
                // A null user is ignored. Otherwise only row 0's right text is rewritten and
                // redrawn with notifyItemChanged(0), leaving the other row untouched.
                if(t!=null){
                    dataList.get(0).tvRight =
                        NumberFormatTool.numberFormat0(t!!.showMoney.toString())
                    adapter.notifyItemChanged(0)

                }

            }

        })

            requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)

        }

        override fun onError(errMessage: String?) {
            showToast("" + errMessage)
        }

        private var exitTime: Long = 0
        private var curId = 0
        /**
         * The same view tapped again within 1000 ms is ignored; for example, a back tap at 0 ms is
         * handled and one at 500 ms is dropped. A tap on a different view always passes.
         */
        override fun onClick(v: View) {
            if (v.id == curId) {
                if (System.currentTimeMillis() - exitTime > 1000) {
                    exitTime = System.currentTimeMillis()
                } else {
                    return
                }
            }
            curId = v.id
            exitTime = System.currentTimeMillis()
            hideInputKeyboard()
            when (v) {
                requireView().findViewById<ImageButton>(R.id.actionbar_back) -> {
                    goBackFragment()
                }
            }

        }

    override fun onSuccess() {
        TODO("not implemented")
    }


    /**
     * UCListActivity calls this when it has no restorable instance.
     */
    companion object {
        fun newInstance(): UCListFragment {
            return UCListFragment()
        }
    }

}
