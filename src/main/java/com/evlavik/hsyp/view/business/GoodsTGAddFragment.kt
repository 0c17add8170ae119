/*
 * Lets a merchant create a promotion placement for one of its goods and submit it.
 * initViewsAndEvents reads the merchant id from the arguments into goodsInfo, attaches a
 * BusinessPresenter and fills a three-column grid with fixed placement names. The product is
 * picked on MyGoodsListFragment, which tv4 opens; a BusinessEvent of type 0 then hands it to
 * changePage, which stores it in content. Tapping tv5 sends goodsInfo through promoteSave. On
 * success type 0 this screen closes and posts BusinessEvent(2), which GoodsTGListFragment answers
 * by reloading its first page.
 */
package com.evlavik.hsyp.view.business

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.BusinessRequestParam
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推广添加
 *
 */
class GoodsTGAddFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View, View.OnClickListener {

    private var curId: Int = 0
    private var exitTime: Long = 0
    var id = ""
    private var data = ArrayList<String>()
    /**
     * Binds each placement name. Only the row at layout position 0 gets the checked icon, so the
     * first entry, 首页, is always drawn as the chosen one.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_goods_tg_add, data) {

        override fun convert(helper: BaseViewHolder?, item: String) {
            helper?.setText(R.id.name, item)
            if (helper?.layoutPosition == 0) {
                helper?.setImageResource(R.id.icon, R.mipmap.icon_goods_check)
            } else {
                helper?.setImageResource(R.id.icon, R.mipmap.icon_goods_uncheck)
            }
        }

    }

    /**
     * Request body built up over the screen's life: merchantsid is set once at start, while name,
     * addr and goodsid are filled only when tv5 is tapped.
     */
    var goodsInfo = BusinessRequestParam()


    companion object {
        fun newInstance(): GoodsTGAddFragment = GoodsTGAddFragment()
    }

    override fun getContentViewLayout(): Int = R.layout.fragment_goodstg_add

    override fun isBindEventBusHere(): Boolean = true

    override fun initViewsAndEvents() {
        // Without arguments the screen leaves before any view is wired. With arguments but no "id"
        // key, id stays at its default and goes into merchantsid as is.
        if (null == bundle) {
            goBackFragment()
            return
        }
        bundle?.let {
            id = it.getString("id", "")
        }

        goodsInfo.merchantsid = id

        // The presenter must be attached here, before any click can reach promoteSave, because
        // that call goes through mPresenter!! and would throw while it is still null.
        mPresenter = BusinessPresenter()
        mPresenter!!.attachView(this)

        var title_tv_message: TextView = requireView().findViewById(R.id.title_tv_message)
        title_tv_message.text = "创建推广位"
        // Fixed placement names for the grid, laid out three per row by the GridLayoutManager span
        // below.
        data.add("首页")
        data.add("个人中心")
        data.add("商品详情")

        var rv: RecyclerView = requireView().findViewById(R.id.rv)
        rv.layoutManager = GridLayoutManager(activity, 3)

        // Adapter and rv are handed together to AdapterBindEmptyView; this file never sets
        // rv.adapter itself.
        AdapterBindEmptyView.bindEmptyView(
            adapter, activity as Activity, rv, "暂无推广商品", true
        )

        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv4).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv5).setOnClickListener(this)
    }

    override fun onSuccess(type: Int) {
        if (type == 0) {
            showToast("创建已提交")
            goBackFragment()
            EventBus.getDefault().post(BusinessEvent(2))
        }
    }

    /**
     * A message with the 返回上个界面 prefix is shown without the prefix and closes the whole activity,
     * not just this fragment. Any other message is shown as is, and a null one shows as the text
     * null because of the string concatenation.
     */
    override fun onError(errMessage: String?) {
        if (errMessage?.startsWith("返回上个界面") == true) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }

    override fun onClick(v: View) {
        // A tap on a different view than the last one always passes. A repeat tap on the same view
        // is dropped within 1000 ms of exitTime, which is stamped on every tap that passes.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()

        if (v == requireView().findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        } else if (v == requireView().findViewById<TextView>(R.id.tv4)) {
            var fragment = MyGoodsListFragment()
            // type 1 is written into this fragment's bundle, and that bundle then becomes
            // MyGoodsListFragment's arguments, so the next screen also receives the same id key.
            bundle.putInt("type", 1)
            fragment.arguments = bundle
            goFragment(
                this,
                fragment,
                "MyGoodsListFragment"
            )
        } else if (v == requireView().findViewById<TextView>(R.id.tv5)) {
            // Blocks submit until changePage has stored a product whose id is not empty.
            if (TextUtils.isEmpty(content.id)) {
                showToast("请先选择商品")
                return
            }
            goodsInfo.name =
                requireView().findViewById<EditText>(R.id.et1).text.toString().trim()
            // addr is always sent as 首页, the grid entry drawn as checked.
            goodsInfo.addr = "首页"
            goodsInfo.goodsid = content.id
            mPresenter!!.promoteSave(goodsInfo)
        }
    }

    /**
     * Product picked on MyGoodsListFragment; each type-0 BusinessEvent replaces it.
     */
    private var content = BusinessGoodsInfoResponseParam()

    /**
     * Runs on the main thread because it writes to tv4. Only type 0 is handled here; type 2, which
     * onSuccess posts, is handled by GoodsTGListFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: BusinessEvent) {
        if (eventBus.type == 0) {
            content = eventBus.content
            requireView().findViewById<TextView>(R.id.tv4).text = content.name
        }
    }

}
