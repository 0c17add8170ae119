/*
 * Shows a shopping cart grouped by merchant: an outer list of merchant rows, each holding an inner
 * list of goods with a check box and plus and minus buttons. The presenter's cart LiveData fills
 * `data`, which the outer adapter reads by reference. Check state lives on the group and goods
 * objects themselves, and sumPrice rebuilds the total and the select-all icon from it. Outside
 * delete mode only one merchant group can be selected, tracked by curPositionFirst. Quantity
 * buttons record the row positions before the presenter call so that onSuccess can apply the
 * change, and the title-right button switches the bottom button between ordering and deleting.
 */
package com.evlavik.hsyp.view.business

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam
import com.evlavik.hsyp.bean.response.customer.ShopCarInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own presenter view, refresh listener and click listener, so every button wired in
 * initViewsAndEvents lands in onClick.
 */
class ShopCarFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemClick(adp: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }
    override fun onItemChildClick(adp: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (position > data.size){

        }


    }
    /**
     * Id of the last view that passed the debounce in onClick; 0 before the first click.
     */
    private var curId = 0

    /**
     * Time in milliseconds of the last click that onClick accepted.
     */
    private var exitTime: Long = 0


    /**
     * Page index read when cart data arrives; every refresh call in this class passes 0, so each
     * arrival first clears the list.
     */
    private var index: Int = 0//分页下标

    companion object {
        fun newInstance(): ShopCarFragment = ShopCarFragment()
    }

    /**
     * Mirrors the select-all icon iv1; a tap on iv1 or tv5 clears everything when true and selects
     * when false.
     */
    private var isAllCheck = false
    /**
     * Delete mode: quantity controls are hidden, totals are not summed by sumPrice and the bottom
     * button deletes checked goods.
     */
    private var isDelete = false
    /**
     * Index in data of the one selected merchant group, -1 for none; outside delete mode sumPrice
     * unchecks every other group.
     */
    var curPositionFirst = -1//一级商家
    /**
     * Outer (merchant) and inner (goods) positions of the pending quantity change, written on a
     * plus or minus click and read in onSuccess after the server answers.
     */
    var cudPositionP = -1
    var cudPosition = -1//加减操作
    /**
     * Shared with the outer adapter by reference, so filling or clearing it followed by a notify
     * call is how the screen updates.
     */
    private var data: ArrayList<BusinessGoodsInfoResponseParam> = arrayListOf()
    /**
     * Each bind of a merchant row builds a fresh inner adapter, so rebinding the row through
     * notifyItemChanged is enough to redraw its goods.
     */
    private val adapter: BaseQuickAdapter<BusinessGoodsInfoResponseParam,BaseViewHolder> = object : BaseQuickAdapter<BusinessGoodsInfoResponseParam, BaseViewHolder>(R.layout.adapter_shop_car,data){
        override fun convert(helper2: BaseViewHolder, item: BusinessGoodsInfoResponseParam) {
            helper2.setText(R.id.tv_name,item.merchantsname)
            val v = helper2.getView<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
            // Copies only references, so the goods objects here are the same ones held in
            // item.listData; check flags set through this list are seen by sumPrice and onClick.
            var data =  arrayListOf<ShopCarInfoResponseParam>()
            data.addAll(item.listData)
            // Inside this adapter, `data` means the goods copy made above, not the fragment's
            // merchant list.
            var adapter4 = object : BaseQuickAdapter<ShopCarInfoResponseParam,BaseViewHolder>(R.layout.adapter_shop_car_item,data){
                override fun convert(helper4: BaseViewHolder, item2: ShopCarInfoResponseParam) {
                    val iv_cud1Num = helper4.getView<ImageView>(R.id.iv_cud1)
                    val iv_cud2Num = helper4.getView<ImageView>(R.id.iv_cud2)
                    val iv_checkNum = helper4.getView<ImageView>(R.id.iv_check)

                    helper4.setText(R.id.tv_numItem,""+item2.num).setText(R.id.tv_nameItem1,item2.goodsname)
                        .setText(R.id.tv_name,""+"¥"+item2.showPrice)

                    // In delete mode the quantity moves into the label text and the quantity view
                    // and plus and minus buttons are hidden; setGone with false hides the view.
                    if (isDelete){
                        helper4.setGone(R.id.tv_numItem,false)
                            .setGone(R.id.iv_cud1,false)
                            .setGone(R.id.iv_cud2,false)
                            .setText(R.id.tv_nameItem2,"数量"+item2.num)
                    }else{
                        helper4.setGone(R.id.tv_numItem,true)
                            .setGone(R.id.iv_cud1,true)
                            .setGone(R.id.iv_cud2,true)
                            .setText(R.id.tv_nameItem2,"数量")
                    }
                    val ivUrl = helper4.getView<ImageView>(R.id.iv)
                    GlideUtils.concerImg(ivUrl,item2.goodsimgurlFull,5)

                    // The icon is redrawn from isCheck on every bind, so flag changes made
                    // elsewhere show after a notify call.
                    if (item2.isCheck){
                        helper4.setImageResource(R.id.iv_check,R.mipmap.icon_shop_check)
                    } else{
                        helper4.setImageResource(R.id.iv_check,R.mipmap.icon_shop_uncheck)
                    }
                    // Toggles one item, then makes this item's merchant the selected group.
                    // sumPrice then clears checks in every other merchant, so checking an item in
                    // merchant 1 while merchant 0 has checks clears merchant 0.
                    iv_checkNum.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v2: View) {

                            if (item2.isCheck){
                                // Unchecking any item also clears the select-all icon and flag.
                                requireView().findViewById<ImageView>(R.id.iv1).setImageResource(R.mipmap.icon_shop_uncheck)
                                isAllCheck = false

                                // layoutPosition is the item's index in the inner list, which
                                // matches its index in the merchant's goods.
                                data[helper4.layoutPosition].isCheck = false
                                helper4.setImageResource(R.id.iv_check,R.mipmap.icon_shop_uncheck)
                            }else{
                                data[helper4.layoutPosition].isCheck = true
                                helper4.setImageResource(R.id.iv_check,R.mipmap.icon_shop_check)
                            }
                            //一级列表的下标 第一个
                            curPositionFirst = helper2.layoutPosition
                            sumPrice()
                        }

                    })
                    // Sends flag 0 for this item's id; the positions are stored first so onSuccess
                    // can find the item when the result comes back.
                    iv_cud1Num.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v1: View) {
                            cudPositionP = helper2.layoutPosition
                            cudPosition = helper4.layoutPosition
                            mPresenter.saveOrUPdate(data[cudPosition].id,0)

                        }
                    })


                    // Only sends flag 1 when the quantity is above 1, so this button never brings
                    // an item below 1.
                    iv_cud2Num.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View) {
                            if (item2.num>1){
                                cudPositionP = helper2.layoutPosition
                                cudPosition = helper4.layoutPosition
                                mPresenter.saveOrUPdate(data[cudPosition].id,1)
                            }

                        }
                    })

                }
            }
            v.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@ShopCarFragment.activity)
            // With nested scrolling off, the inner list scrolls with the outer list instead of on
            // its own.
            v.isNestedScrollingEnabled = false
            v.adapter =  adapter4
        }

    }

    override fun getContentViewLayout(): Int = R.layout.fragment_shop_car

    override fun isBindEventBusHere(): Boolean {
        return true
    }
    override fun initViewsAndEvents() {

        //初始化创建好Presenter并绑定View
        mPresenter = BusinessPresenter()
        // The presenter is created and attached here, before its LiveData is observed and before
        // refresh(0) at the end.
        mPresenter.attachView(this)

        val tvTitle = requireView().findViewById<TextView>(R.id.title_tv_message)
        tvTitle.text = "加入购物车"
        val tvRight = requireView().findViewById<TextView>(R.id.title_right)
        tvRight.text = "管理"
        requireView().findViewById<TextView>(R.id.title_right).setTextColor(resources.getColor(R.color.color_333333))
        requireView().findViewById<TextView>(R.id.title_right).visibility = View.VISIBLE

        //监听购物车列表
        mPresenter.getShopCarList().observe(this, object : androidx.lifecycle.Observer<List<BusinessGoodsInfoResponseParam>> {
            // Stops the refresh spinner. On page 0 it resets the selection and clears the list; an
            // empty result ends loading and still calls sumPrice so the total resets. Fewer than
            // 10 rows counts as the last page, so 3 groups on page 0 gives loadMoreEnd(true).
            override fun onChanged(dataList: List<BusinessGoodsInfoResponseParam>) {
                val v1 = requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
                v1.setRefreshing(false)
                if (index == 0) {
                    curPositionFirst = -1
                    data.clear()
                    // Passes the same list object back, so the adapter keeps sharing data.
                    adapter.setNewData(data)
                }
                if (dataList.isEmpty()) {
                    if (index == 0){
                        adapter.loadMoreEnd(true)//第一页如果不够一页就不显示没有更多数据布局
                    }else{
                        adapter.loadMoreEnd()
                    }
                    sumPrice()
                    return
                }
                data.addAll(dataList)
                adapter.notifyDataSetChanged()
                if (dataList.size<10){
                    //如果不够十条就显示没有更多数据布局
                    if (index == 0){
                        adapter.loadMoreEnd(true)//第一页如果不够一页就不显示没有更多数据布局
                    }else{
                        adapter.loadMoreEnd()
                    }
                }else{
                    adapter.loadMoreComplete()
                }
                sumPrice()
                DMLog.d("获取到数据:${dataList.size}")
            }
        })
        //监听下单成功
        BaseApp.getOrderAdd().observe(this,object : Observer<String>{
            // Only logs that an order was placed.
            override fun onChanged(msg: String?) {
                DMLog.d("下单成功")
                if (TextUtils.isEmpty(msg)){

                }
            }
        })
        // Both listeners point at this fragment; taps on goods controls are handled by the inner
        // adapters' own listeners.
        adapter.onItemChildClickListener = this
        adapter.onItemClickListener = this
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(adapter,activity,requireView().findViewById<RecyclerView>(R.id.rv),"暂无商品",true)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)

        this.requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)

        this.requireView().findViewById<TextView>(R.id.title_right).setOnClickListener(this)
        this.requireView().findViewById<ImageView>(R.id.iv1).setOnClickListener(this)
        this.requireView().findViewById<TextView>(R.id.tv5).setOnClickListener(this)
        this.requireView().findViewById<TextView>(R.id.tv3).setOnClickListener(this)
        // Loads the first page as soon as the views are wired.
        this.refresh(0)

    }

    /**
     * Recomputes the total and the select-all state from the check flags. With a group selected,
     * that group is marked checked. Outside delete mode, price times num is summed over its
     * checked goods; any unchecked item turns isAll off; other groups are fully unchecked.
     * Example: checked goods 2.5×2 and 3.0×1 give 8.0 and a checked iv1. With no group selected
     * the icon is unchecked and the total shows 0.0.
     */
    fun sumPrice(){
        var money = 0.00
        var isAll = false
        if (curPositionFirst>-1){
            isAll = true
            data.forEachIndexed { index, it ->
                if (curPositionFirst == index){
                    it.isCheck = true
                    it.listData.forEachIndexed { index1, it1 ->
                        if(it.listData[index1].isCheck){
                            if(!isDelete){
                                money = NumberFormatTool.addDouble(money,  NumberFormatTool.mul(it.listData[index1].showPrice,it.listData[index1].num))
                            }
                        }else{
                            // isAll reflects only the selected group; a selected group with no
                            // goods leaves it true.
                            isAll=false
                        }
                    }
                }else{
                    if(!isDelete) {
                        it.isCheck = false
                        it.listData.forEachIndexed { index1, it1 ->
                            it.listData[index1].isCheck = false
                        }
                    }
                }

            }
            isAllCheck = isAll
            adapter.notifyDataSetChanged()
        }else{
            isAllCheck = false
        }
        if (isAll){
            requireView().findViewById<ImageView>(R.id.iv1).setImageResource(R.mipmap.icon_shop_check)
        }else{
            requireView().findViewById<ImageView>(R.id.iv1).setImageResource(R.mipmap.icon_shop_uncheck)
        }
        if (!isDelete){
            // In delete mode the total text is left as it is.
            requireView().findViewById<TextView>(R.id.tv4).text = "合计："+money.toString()
        }

    }

    /**
     * Stores the page index that the LiveData observer reads when the next list arrives.
     */
    private fun refresh(curIndex: Int) {
        this.index = curIndex
        mPresenter.shopcarList()
    }

    override fun onRefresh() {
        DMLog.d("刷新")
        this.refresh(0)
    }

    /**
     * Type 2 adds 1 and type 3 subtracts 1 at the stored positions. The merchant row is then
     * rebound, and the total is recalculated. Type 4 drops the selection and reloads page 0. Any
     * other type only stops the refresh spinner.
     */
    override fun onSuccess(type: Int) {
        //2 数量加一 3 数量减一
        if (type==2){
            var info = data.get(cudPositionP).listData.get(cudPosition)
            info.num = data.get(cudPositionP).listData.get(cudPosition).num + 1
            adapter.notifyItemChanged(cudPositionP)
            sumPrice()
        }else if (type==3){
            var info = data.get(cudPositionP).listData.get(cudPosition)
            info.num = data.get(cudPositionP).listData.get(cudPosition).num - 1
            adapter.notifyItemChanged(cudPositionP)
            sumPrice()
        }else if(type==4){
            curPositionFirst = -1
            this.refresh(0)
        }else{
            requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
            //表示不是来自CURD
        }
    }

    /**
     * A message that starts with the marker text has the marker stripped, is shown, and closes the
     * host activity. Any other message, including null, is shown as text.
     */
    override fun onError(errMessage: String?) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
        if (errMessage?.startsWith("返回上个界面")==true)
        {
            showToast(errMessage.replace("返回上个界面",""))
            activity?.finish()
        }else{
            showToast("" + errMessage)
        }
    }

    /**
     * A repeat click on the same view within 1000 ms of exitTime is dropped. exitTime is
     * recorded on every click that passes, and a click on a different view always passes.
     */
    override fun onClick(v: View) {
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            } else {
                exitTime = System.currentTimeMillis()
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()

        // Past the debounce, the view that was clicked picks the branch.
        this.hideInputKeyboard()
        if (v == requireView().findViewById<ImageButton>(R.id.actionbar_back)) {
            this.goBackFragment()
        }
        else if (v == requireView().findViewById<TextView>(R.id.title_right)) {
            // Leaving delete mode clears the checks of the selected group only. It resets the
            // selection and lets sumPrice redraw the icon and total.
            if (isDelete){
                isDelete = false
                requireView().findViewById<TextView>(R.id.title_right).setText("管理")
                requireView().findViewById<TextView>(R.id.tv3).setText("立即购买")
                data.forEachIndexed { index1, it1 ->
                        if (curPositionFirst  == index1){
                            data[index1].isCheck = false

                            data[index1].listData.forEachIndexed { index, it ->
                                data[index1].listData[index]?.isCheck = false
                            }
                        }

                }

                curPositionFirst = -1
                adapter.notifyDataSetChanged()
                sumPrice()
            } else{
                // Entering delete mode keeps existing checks but blanks the total.
                isDelete = true
                requireView().findViewById<TextView>(R.id.title_right).setText("完成")
                requireView().findViewById<TextView>(R.id.tv3).setText("删除")
                requireView().findViewById<TextView>(R.id.tv4).text = ""//合计金额
            }
            // Rebinds every row so the inner lists show or hide the quantity controls for the new
            // mode.
            adapter.notifyDataSetChanged()

        }
        else if (v == requireView().findViewById<ImageView>(R.id.iv1) || v == requireView().findViewById<TextView>(R.id.tv5)){
            var money = 0.00
            if (isAllCheck){
                data.forEachIndexed { index1, it1 ->
                        data[index1].isCheck = false
                        data[index1].listData.forEachIndexed { index, it ->
                            data[index1].listData[index]?.isCheck = false
                        }

                }
                isAllCheck = false
                requireView().findViewById<ImageView>(R.id.iv1).setImageResource(R.mipmap.icon_shop_uncheck)
            }else{
                // With an empty cart the selection stays at -1 and the total is 0.0.
                curPositionFirst = if (data.isEmpty()) -1 else 0
                data?.forEachIndexed { index1, it1 ->
                    if (!isDelete){
                        data[index1].isCheck = curPositionFirst == index1//是否被点了

                        data[index1]!!.listData.forEachIndexed { index, it ->
                            if (data[index1].isCheck){//点了的是否显示否则就false
                                data[index1].listData[index]?.isCheck = true//选中的数据都显示钩
                                money = NumberFormatTool.addDouble(money,NumberFormatTool.mul(data[index1].listData[index].showPrice,data[index1].listData[index].num))
                            }else{
                                data[index1].listData[index]?.isCheck = false
                            }
                        }
                    }else{
                        data[index1]!!.listData.forEachIndexed { index, it ->
                            data[index1].listData[index]?.isCheck = true
                            money = NumberFormatTool.addDouble(money,NumberFormatTool.mul(data[index1].listData[index].showPrice,data[index1].listData[index].num))
                        }
                    }


                }
                requireView().findViewById<ImageView>(R.id.iv1).setImageResource(R.mipmap.icon_shop_check)
                isAllCheck = true
            }
            // Unlike sumPrice, this writes the total in delete mode as well.
            requireView().findViewById<TextView>(R.id.tv4).text = "合计："+money.toString()
            adapter.notifyDataSetChanged()
        }
        else if (v == requireView().findViewById<TextView>(R.id.tv3)){
            // Collects the ids of checked goods across all groups, comma-separated, so ids 7 and 9
            // give "7,9".
            var idsArrayList = StringBuffer()
            data.forEach {
                it.listData.forEach {
                    if (it.isCheck){
                        if (idsArrayList.isNullOrEmpty()){
                            idsArrayList.append(it.id)
                        }else{
                            idsArrayList.append(","+it.id)
                        }
                    }
                }
            }
            // Delete mode sends the collected ids, or shows a message when none are checked.
            if (isDelete){
                if (idsArrayList.length>0){
                    mPresenter.shopcarDel(idsArrayList.toString())
                }else{
                    showToast("请选择删除的商品")
                }
            }else{
                // Ordering needs a selected group and at least one checked item in it.
                if (curPositionFirst == -1){
                    showToast("请选择商品")
                    return
                }
                // The order payload holds only the selected merchant's checked goods. Its price is
                // their sum plus merchantsfree divided by 100.0, so goods of 8.0 with
                // merchantsfree 500 give "13.0".
                val bundle = Bundle()
                val sendData =  BusinessGoodsInfoResponseParam()//点击的数据
                sendData.name = data[curPositionFirst].merchantsname
                sendData.merchantsfree = NumberFormatTool.div(data[curPositionFirst].merchantsfree,100.0,2)
                var money = 0.00
                sendData.listData = arrayListOf<ShopCarInfoResponseParam>()
                data[curPositionFirst].listData.forEach {
                    if (it.isCheck){
                        money = NumberFormatTool.addDouble(money,NumberFormatTool.mul(it.showPrice,it.num))
                        sendData.listData.add(it)
                    }
                }
                if (sendData.listData.isEmpty()){
                    showToast("请选择商品")
                    return
                }
                sendData.price = NumberFormatTool.addDouble(money,sendData.merchantsfree).toString()
                bundle.putSerializable("info", sendData)
                // The payload goes under the key "info" to the order confirmation screen.
                go(BusinessOrderConfirmMainActivity::class.java,bundle)
            }

        }
    }

    /**
     * Reloads page 0 on every resume, so the cart is fetched again whenever the fragment comes
     * back into view.
     */
    override fun onResume() {
        super.onResume()
        this.refresh(0)
    }

    /**
     * An event of type 3 closes the host activity; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: BusinessEvent) {
        when (eventBus.type) {
            3 -> {
                activity?.finish()
            }
        }
    }
}
